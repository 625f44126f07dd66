package io.github.elvero.logging.enumeration;

/**
 * Level of a method log record.
 */
public enum LogLevel {
    /**
     * Fine-grained records, such as entry and exit of accessors.
     */
    TRACE(System.Logger.Level.TRACE),
    /**
     * Informational records.
     */
    INFO(System.Logger.Level.INFO),
    /**
     * Failure records.
     */
    ERROR(System.Logger.Level.ERROR);

    /**
     * Level of the JDK's {@link System.Logger}.
     */
    private final System.Logger.Level systemLevel;

    /**
     * Constructor.
     *
     * @param systemLevel -- level of the JDK's {@link System.Logger}.
     */
    LogLevel(final System.Logger.Level systemLevel) {
        this.systemLevel = systemLevel;
    }

    /**
     * Level of the JDK's {@link System.Logger}.
     *
     * @return -- level of the JDK's {@link System.Logger}.
     */
    public System.Logger.Level getSystemLevel() {
        return systemLevel;
    }
}
