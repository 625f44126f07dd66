/*
 * Record consumer fed through accept, typed by the sink configuration passed to configure; close
 * may throw any checked exception.
 */
package io.github.elvero.data.pipe.api.sink;

import io.github.elvero.data.pipe.api.source.AbstractSinkConfiguration;

import java.io.Serializable;
import java.util.function.Consumer;

public interface Sink<RecordType extends Serializable, SinkConfigurationType extends AbstractSinkConfiguration> extends Consumer<RecordType> {
    void configure(SinkConfigurationType sinkConfiguration);

    void close() throws Exception;
}
