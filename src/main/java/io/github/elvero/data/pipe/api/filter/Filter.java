package io.github.elvero.data.pipe.api.filter;

import java.util.function.Predicate;

/**
 * Pipe filter.
 *
 * @param <RecordType>              -- record type.
 * @param <FilterConfigurationType> -- filter configuration.
 */
public interface Filter<RecordType, FilterConfigurationType extends AbstractFilterConfiguration>
        extends Predicate<RecordType> {
    /**
     * Filter configuration.
     *
     * @param configuration -- configuration.
     */
    void configure(final FilterConfigurationType configuration);
}
