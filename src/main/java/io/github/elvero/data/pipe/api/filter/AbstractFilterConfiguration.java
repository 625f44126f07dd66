/*
 * Holds, as a serializable base for filter configurations, the Filter implementation class that a
 * configuration belongs to. The class is fixed at construction and read back through the getter.
 * Both members log entry and exit at TRACE level, and the getter reports any RuntimeException or
 * Error before rethrowing it.
 */
package io.github.elvero.data.pipe.api.filter;

import io.github.elvero.logging.enumeration.LogLevel;
import io.github.elvero.logging.util.ExceptionUtil;
import io.github.elvero.logging.util.MethodLogUtil;

import java.io.Serializable;

/**
 * Base configuration of a filter.
 */
@SuppressWarnings({"rawtypes"})
public abstract class AbstractFilterConfiguration implements Serializable {
    // Set once in the constructor and never reassigned; null is accepted because the constructor
    // does no check.
    protected final Class<? extends Filter> filterClass;

    /**
     * Constructor.
     *
     * @param filterClass -- filter class.
     */
    public AbstractFilterConfiguration(final Class<? extends Filter> filterClass) {
        // The value returned by onEnter is handed back to onExit, so the two log calls are paired
        // for one constructor call.
        final long onEnter = MethodLogUtil.onEnter(LogLevel.TRACE,
                "io.github.elvero.data.pipe.api.filter.AbstractFilterConfiguration", "<init>",
                new Object[]{filterClass});
        this.filterClass = filterClass;
        MethodLogUtil.onExit(LogLevel.TRACE, "io.github.elvero.data.pipe.api.filter.AbstractFilterConfiguration",
                "<init>", new Object[]{filterClass}, null, onEnter);
    }

    /**
     * Filter class.
     *
     * @return -- filter class.
     */
    public Class<? extends Filter> getFilterClass() {
        final long onEnter = MethodLogUtil.onEnter(LogLevel.TRACE,
                "io.github.elvero.data.pipe.api.filter.AbstractFilterConfiguration", "getFilterClass", new Object[0]);
        final Class<? extends Filter> result;
        try {
            result = filterClass;
        } catch (RuntimeException | Error e) {
            ExceptionUtil.onException("io.github.elvero.data.pipe.api.filter.AbstractFilterConfiguration",
                    "getFilterClass", new Object[0], e);
            throw e;
        }
        MethodLogUtil.onExit(LogLevel.TRACE, "io.github.elvero.data.pipe.api.filter.AbstractFilterConfiguration",
                "getFilterClass", new Object[0], result, onEnter);
        return result;
    }
}
