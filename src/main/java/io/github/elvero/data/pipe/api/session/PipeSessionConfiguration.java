/*
 * A JDO persistence-capable named entity for a session configuration that owns an ordered list of
 * group configurations. The constructors copy the given groups into a list the entity owns. The
 * setter instead stores the caller's list itself, and the getter hands out the live list, so edits
 * made through either reach the stored state. Every member logs entry and exit at TRACE level, and
 * the accessors report, then rethrow, any RuntimeException or Error.
 */
package io.github.elvero.data.pipe.api.session;

import io.github.elvero.datastore.api.model.entity.AbstractNamedEntity;
import io.github.elvero.logging.enumeration.LogLevel;
import io.github.elvero.logging.util.ExceptionUtil;
import io.github.elvero.logging.util.MethodLogUtil;

import java.util.ArrayList;
import java.util.List;

import javax.jdo.annotations.PersistenceCapable;

/**
 * Pipe session configuration.
 */
@PersistenceCapable
public class PipeSessionConfiguration
        extends AbstractNamedEntity {

    /**
     * List pipe session groups configuration.
     */
    protected List<PipeSessionGroupConfiguration> groups = new ArrayList<>();

    /**
     * Constructor.
     *
     * @param name   --- name.
     * @param groups -- groups.
     */
    public PipeSessionConfiguration(final String name,
                                    final List<PipeSessionGroupConfiguration> groups) {
        // Entry logging runs before super, so it can only use the arguments, not the half-built
        // object.
        final long onEnter = MethodLogUtil.onEnter(LogLevel.TRACE,
                "io.github.elvero.data.pipe.api.session.PipeSessionConfiguration", "<init>",
                new Object[]{name, groups});
        super(name);

        // The field initializer has run once super returns, so groups already holds an empty list
        // here. Null or empty input leaves it empty; otherwise the elements are copied, so passing
        // [a, b] and then clearing the caller's list still leaves [a, b] here.
        if (groups != null && !groups.isEmpty()) {
            this.groups.addAll(groups);
        }
        MethodLogUtil.onExit(LogLevel.TRACE, "io.github.elvero.data.pipe.api.session.PipeSessionConfiguration", "<init>",
                new Object[]{name, groups}, null, onEnter);
    }

    /**
     * Constructor.
     *
     * @param name        --- name.
     * @param description -- description.
     * @param groups      -- groups.
     */
    public PipeSessionConfiguration(final String name,
                                    final String description,
                                    final List<PipeSessionGroupConfiguration> groups) {
        final long onEnter = MethodLogUtil.onEnter(LogLevel.TRACE,
                "io.github.elvero.data.pipe.api.session.PipeSessionConfiguration", "<init>",
                new Object[]{name, description, groups});
        super(name, description);

        // Same copy rule as the name-only constructor; the description is handled only by the base
        // entity.
        if (groups != null && !groups.isEmpty()) {
            this.groups.addAll(groups);
        }
        MethodLogUtil.onExit(LogLevel.TRACE, "io.github.elvero.data.pipe.api.session.PipeSessionConfiguration", "<init>",
                new Object[]{name, description, groups}, null, onEnter);
    }

    /**
     * Groups.
     *
     * @return -- groups.
     */
    public List<PipeSessionGroupConfiguration> getGroups() {
        final long onEnter = MethodLogUtil.onEnter(LogLevel.TRACE,
                "io.github.elvero.data.pipe.api.session.PipeSessionConfiguration", "getGroups", new Object[0]);
        final List<PipeSessionGroupConfiguration> result;
        try {
            // Returns the stored list itself, not a copy, so callers can add or remove groups in
            // place.
            result = groups;
        } catch (RuntimeException | Error e) {
            ExceptionUtil.onException("io.github.elvero.data.pipe.api.session.PipeSessionConfiguration", "getGroups",
                    new Object[0], e);
            throw e;
        }
        MethodLogUtil.onExit(LogLevel.TRACE, "io.github.elvero.data.pipe.api.session.PipeSessionConfiguration",
                "getGroups", new Object[0], result, onEnter);
        return result;
    }

    /**
     * Sets groups.
     *
     * @param groups -- groups.
     */
    public void setGroups(final List<PipeSessionGroupConfiguration> groups) {
        final long onEnter = MethodLogUtil.onEnter(LogLevel.TRACE,
                "io.github.elvero.data.pipe.api.session.PipeSessionConfiguration", "setGroups", new Object[]{groups});
        try {
            // Stores the reference as given, with no copy or null check, so getGroups may then
            // return null or a list the caller still shares.
            this.groups = groups;
        } catch (RuntimeException | Error e) {
            ExceptionUtil.onException("io.github.elvero.data.pipe.api.session.PipeSessionConfiguration", "setGroups",
                    new Object[]{groups}, e);
            throw e;
        }
        MethodLogUtil.onExit(LogLevel.TRACE, "io.github.elvero.data.pipe.api.session.PipeSessionConfiguration",
                "setGroups", new Object[]{groups}, null, onEnter);
    }
}
