package io.github.elvero.logging.util;

import io.github.elvero.logging.enumeration.LogLevel;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Writes entry and exit records of methods through the JDK's {@link System.Logger} named after the class.
 */
public final class MethodLogUtil {
    /**
     * Source of the values that pair an entry record with its exit record.
     */
    private static final AtomicLong CALLS = new AtomicLong();

    /**
     * Utility class.
     */
    private MethodLogUtil() {
    }

    /**
     * Writes the entry record of a method.
     *
     * @param level      -- level of the record.
     * @param className  -- name of the class, also the name of the logger.
     * @param methodName -- name of the method.
     * @param arguments  -- arguments of the call.
     * @return -- value that pairs this record with the exit record.
     */
    public static long onEnter(final LogLevel level, final String className, final String methodName,
                               final Object[] arguments) {
        final long onEnter = CALLS.incrementAndGet();
        System.getLogger(className).log(level.getSystemLevel(),
                () -> "enter #" + onEnter + " " + className + "." + methodName + Arrays.deepToString(arguments));
        return onEnter;
    }

    /**
     * Writes the exit record of a method.
     *
     * @param level      -- level of the record.
     * @param className  -- name of the class, also the name of the logger.
     * @param methodName -- name of the method.
     * @param arguments  -- arguments of the call.
     * @param result     -- result of the call, {@code null} for none.
     * @param onEnter    -- value that {@link #onEnter} returned for this call.
     */
    public static void onExit(final LogLevel level, final String className, final String methodName,
                              final Object[] arguments, final Object result, final long onEnter) {
        System.getLogger(className).log(level.getSystemLevel(),
                () -> "exit #" + onEnter + " " + className + "." + methodName + Arrays.deepToString(arguments)
                        + " = " + Arrays.deepToString(new Object[]{result}));
    }
}
