/*
 * Serializable base for sink configurations that records which Sink implementation they are for;
 * the class reference is fixed at construction.
 */
package io.github.elvero.data.pipe.api.source;

import io.github.elvero.data.pipe.api.sink.Sink;

import java.io.Serializable;

public abstract class AbstractSinkConfiguration implements Serializable {
    protected final Class<? extends Sink> sinkClass;

    public AbstractSinkConfiguration(Class<? extends Sink> sinkClass) {
        this.sinkClass = sinkClass;
    }

    public Class<? extends Sink> getSinkClass() {
        return sinkClass;
    }
}
