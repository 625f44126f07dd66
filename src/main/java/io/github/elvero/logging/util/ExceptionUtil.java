package io.github.elvero.logging.util;

import io.github.elvero.logging.enumeration.LogLevel;

import java.util.Arrays;

/**
 * Writes failure records of methods through the JDK's {@link System.Logger} named after the class.
 */
public final class ExceptionUtil {
    /**
     * Utility class.
     */
    private ExceptionUtil() {
    }

    /**
     * Writes the failure record of a method; the caller rethrows.
     *
     * @param className  -- name of the class, also the name of the logger.
     * @param methodName -- name of the method.
     * @param arguments  -- arguments of the call.
     * @param throwable  -- what the method threw.
     */
    public static void onException(final String className, final String methodName, final Object[] arguments,
                                   final Throwable throwable) {
        System.getLogger(className).log(LogLevel.ERROR.getSystemLevel(),
                () -> "failure " + className + "." + methodName + Arrays.deepToString(arguments), throwable);
    }
}
