/*
 * A JDO persistence-capable named entity for a group of data-pipe configurations that are
 * processed together. Unlike the session configuration, its constructors and setter keep the
 * caller's list reference rather than copying it, so the entity and the caller share one list. A
 * null argument replaces the default empty list with null. The no-argument constructor leaves the
 * default empty ArrayList in place. Every member logs entry and exit at TRACE level, and the
 * accessors report any RuntimeException or Error before rethrowing it. The list uses the raw
 * DataPipeConfiguration type, which the class-level warning suppression covers.
 */
package io.github.elvero.data.pipe.api.session;

import io.github.elvero.data.pipe.api.DataPipeConfiguration;
import io.github.elvero.datastore.api.model.entity.AbstractNamedEntity;
import io.github.elvero.logging.enumeration.LogLevel;
import io.github.elvero.logging.util.ExceptionUtil;
import io.github.elvero.logging.util.MethodLogUtil;

import java.util.ArrayList;
import java.util.List;

import javax.jdo.annotations.PersistenceCapable;

/**
 * Logical unite of pipes to process together.
 */
@SuppressWarnings({"rawtypes", "unchecked"})
@PersistenceCapable
public class PipeSessionGroupConfiguration
        extends AbstractNamedEntity {

    /**
     * List of pipe configurations.
     */
    protected List<DataPipeConfiguration> dataPipeConfigurations = new ArrayList<>();

    /**
     * Constructor.
     *
     * @param name                   -- name.
     * @param dataPipeConfigurations -- list of pipe configurations.
     */
    public PipeSessionGroupConfiguration(final String name,
                                         final List<DataPipeConfiguration> dataPipeConfigurations) {
        // Entry logging happens before super, so it can only refer to the arguments.
        final long onEnter = MethodLogUtil.onEnter(LogLevel.TRACE,
                "io.github.elvero.data.pipe.api.session.PipeSessionGroupConfiguration", "<init>",
                new Object[]{name, dataPipeConfigurations});
        super(name);

        // Overwrites the empty list set by the field initializer. For example, new
        // PipeSessionGroupConfiguration("g", null) makes getDataPipeConfigurations return null.
        this.dataPipeConfigurations = dataPipeConfigurations;
        // onExit gets the original arguments and a null result, since a constructor returns
        // nothing.
        MethodLogUtil.onExit(LogLevel.TRACE, "io.github.elvero.data.pipe.api.session.PipeSessionGroupConfiguration",
                "<init>", new Object[]{name, dataPipeConfigurations}, null, onEnter);
    }

    /**
     * Constructor.
     *
     * @param name                   -- name.
     * @param description            -- description.
     * @param dataPipeConfigurations -- list of pipe configurations.
     */
    public PipeSessionGroupConfiguration(final String name,
                                         final String description,
                                         final List<DataPipeConfiguration> dataPipeConfigurations) {
        final long onEnter = MethodLogUtil.onEnter(LogLevel.TRACE,
                "io.github.elvero.data.pipe.api.session.PipeSessionGroupConfiguration", "<init>",
                new Object[]{name, description, dataPipeConfigurations});
        super(name, description);

        // Same reference-keeping rule as the two-argument constructor; only the description
        // differs, and the base entity stores it.
        this.dataPipeConfigurations = dataPipeConfigurations;
        MethodLogUtil.onExit(LogLevel.TRACE, "io.github.elvero.data.pipe.api.session.PipeSessionGroupConfiguration",
                "<init>", new Object[]{name, description, dataPipeConfigurations}, null, onEnter);
    }

    /**
     * List of pipe configurations.
     *
     * @return -- list of pipe configurations.
     */
    public List<DataPipeConfiguration> getDataPipeConfigurations() {
        final long onEnter = MethodLogUtil.onEnter(LogLevel.TRACE,
                "io.github.elvero.data.pipe.api.session.PipeSessionGroupConfiguration", "getDataPipeConfigurations",
                new Object[0]);
        final List<DataPipeConfiguration> result;
        try {
            // The live list is returned, so adding a pipe configuration through it changes this
            // group's contents directly.
            result = dataPipeConfigurations;
        } catch (RuntimeException | Error e) {
            ExceptionUtil.onException("io.github.elvero.data.pipe.api.session.PipeSessionGroupConfiguration",
                    "getDataPipeConfigurations", new Object[0], e);
            throw e;
        }
        MethodLogUtil.onExit(LogLevel.TRACE, "io.github.elvero.data.pipe.api.session.PipeSessionGroupConfiguration",
                "getDataPipeConfigurations", new Object[0], result, onEnter);
        return result;
    }

    /**
     * Sets list of pipe configurations.
     *
     * @param dataPipeConfigurations -- list of pipe configurations.
     */
    public void setDataPipeConfigurations(final List<DataPipeConfiguration> dataPipeConfigurations) {
        final long onEnter = MethodLogUtil.onEnter(LogLevel.TRACE,
                "io.github.elvero.data.pipe.api.session.PipeSessionGroupConfiguration", "setDataPipeConfigurations",
                new Object[]{dataPipeConfigurations});
        try {
            // No copy or null check is made, so the caller keeps the same list instance as this
            // entity.
            this.dataPipeConfigurations = dataPipeConfigurations;
        } catch (RuntimeException | Error e) {
            ExceptionUtil.onException("io.github.elvero.data.pipe.api.session.PipeSessionGroupConfiguration",
                    "setDataPipeConfigurations", new Object[]{dataPipeConfigurations}, e);
            throw e;
        }
        MethodLogUtil.onExit(LogLevel.TRACE, "io.github.elvero.data.pipe.api.session.PipeSessionGroupConfiguration",
                "setDataPipeConfigurations", new Object[]{dataPipeConfigurations}, null, onEnter);
    }

    /**
     * Default constructor.
     */
    public PipeSessionGroupConfiguration() {
        // Calls the base no-argument constructor and leaves dataPipeConfigurations as the empty
        // ArrayList from its initializer, so the getter returns an empty list, not null.
        final long onEnter = MethodLogUtil.onEnter(LogLevel.TRACE,
                "io.github.elvero.data.pipe.api.session.PipeSessionGroupConfiguration", "<init>", new Object[0]);
        super();
        MethodLogUtil.onExit(LogLevel.TRACE, "io.github.elvero.data.pipe.api.session.PipeSessionGroupConfiguration",
                "<init>", new Object[0], null, onEnter);
    }
}
