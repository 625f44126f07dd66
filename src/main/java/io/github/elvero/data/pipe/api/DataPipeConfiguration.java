package io.github.elvero.data.pipe.api;

import io.github.elvero.data.pipe.api.filter.AbstractFilterConfiguration;
import io.github.elvero.data.pipe.api.sink.AbstractSourceConfiguration;
import io.github.elvero.data.pipe.api.source.AbstractSinkConfiguration;
import io.github.elvero.datastore.api.model.entity.AbstractNamedEntity;

import java.util.List;

import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;

/**
 * Configuration of one data pipe: its source, its filters and its sink.
 *
 * @param <SourceConfigurationType> -- source configuration.
 * @param <SinkConfigurationType>   -- sink configuration.
 */
@PersistenceCapable
public class DataPipeConfiguration<SourceConfigurationType extends AbstractSourceConfiguration,
        SinkConfigurationType extends AbstractSinkConfiguration>
        extends AbstractNamedEntity {

    /**
     * Source configuration.
     */
    @Persistent(serialized = "true")
    protected SourceConfigurationType sourceConfiguration;

    /**
     * Filter configurations, in the order the records pass them.
     */
    @Persistent(serialized = "true")
    protected List<AbstractFilterConfiguration> filterConfigurations;

    /**
     * Sink configuration.
     */
    @Persistent(serialized = "true")
    protected SinkConfigurationType sinkConfiguration;

    /**
     * Constructor.
     *
     * @param name                 -- name.
     * @param sourceConfiguration  -- source configuration.
     * @param filterConfigurations -- filter configurations.
     * @param sinkConfiguration    -- sink configuration.
     */
    public DataPipeConfiguration(final String name,
                                 final SourceConfigurationType sourceConfiguration,
                                 final List<AbstractFilterConfiguration> filterConfigurations,
                                 final SinkConfigurationType sinkConfiguration) {
        this(name, null, sourceConfiguration, filterConfigurations, sinkConfiguration);
    }

    /**
     * Constructor.
     *
     * @param name                 -- name.
     * @param description          -- description.
     * @param sourceConfiguration  -- source configuration.
     * @param filterConfigurations -- filter configurations.
     * @param sinkConfiguration    -- sink configuration.
     */
    public DataPipeConfiguration(final String name,
                                 final String description,
                                 final SourceConfigurationType sourceConfiguration,
                                 final List<AbstractFilterConfiguration> filterConfigurations,
                                 final SinkConfigurationType sinkConfiguration) {
        super(name, description);
        this.sourceConfiguration = sourceConfiguration;
        this.filterConfigurations = filterConfigurations;
        this.sinkConfiguration = sinkConfiguration;
    }

    /**
     * Source configuration.
     *
     * @return -- source configuration.
     */
    public SourceConfigurationType getSourceConfiguration() {
        return sourceConfiguration;
    }

    /**
     * Filter configurations.
     *
     * @return -- filter configurations.
     */
    public List<AbstractFilterConfiguration> getFilterConfigurations() {
        return filterConfigurations;
    }

    /**
     * Sink configuration.
     *
     * @return -- sink configuration.
     */
    public SinkConfigurationType getSinkConfiguration() {
        return sinkConfiguration;
    }
}
