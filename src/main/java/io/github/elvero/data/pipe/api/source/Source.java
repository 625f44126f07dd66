/*
 * Iterable producer of serializable records, typed by the source configuration passed to
 * configure; close may throw any checked exception.
 */
package io.github.elvero.data.pipe.api.source;

import io.github.elvero.data.pipe.api.sink.AbstractSourceConfiguration;

import java.io.Serializable;

public interface Source<RecordType extends Serializable, SourceConfigurationType extends AbstractSourceConfiguration> extends Iterable<RecordType> {
    void configure(SourceConfigurationType sourceConfiguration);

    void close() throws Exception;
}
