/*
 * Serializable base for source configurations that records which Source implementation they are
 * for; the class reference is set once at construction and never changes.
 */
package io.github.elvero.data.pipe.api.sink;

import io.github.elvero.data.pipe.api.source.Source;

import java.io.Serializable;

public abstract class AbstractSourceConfiguration implements Serializable {
    protected final Class<? extends Source> sourceClass;

    public AbstractSourceConfiguration(Class<? extends Source> sourceClass) {
        this.sourceClass = sourceClass;
    }

    public Class<? extends Source> getSourceClass() {
        return sourceClass;
    }
}
