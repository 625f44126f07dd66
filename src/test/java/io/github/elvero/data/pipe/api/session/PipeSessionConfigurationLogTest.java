/*
 * Checks that one call to getGroups on a PipeSessionConfiguration writes an entry record and an
 * exit record that share one call number. Both go through the logger named after that class. A
 * java.util.logging handler collects them, which the JDK's System.Logger reaches through its
 * default bridge, where TRACE arrives as FINER.
 */
package io.github.elvero.data.pipe.api.session;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.jupiter.api.Test;

class PipeSessionConfigurationLogTest {

    @Test
    void loggedMethodWritesPairedEntryAndExitRecords() {
        final List<PipeSessionGroupConfiguration> groups = List.of(new PipeSessionGroupConfiguration());
        final PipeSessionConfiguration session = new PipeSessionConfiguration("session", groups);
        final Logger logger = Logger.getLogger(PipeSessionConfiguration.class.getName());
        final List<LogRecord> records = new ArrayList<>();
        final Handler handler = new Handler() {
            @Override
            public void publish(final LogRecord logRecord) {
                records.add(logRecord);
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        // The default INFO threshold would drop FINER records; setting null afterwards hands the
        // level back to the parent, so later tests see the usual logging.
        logger.setLevel(Level.ALL);
        logger.addHandler(handler);
        try {
            session.getGroups();
        } finally {
            logger.removeHandler(handler);
            logger.setLevel(null);
        }

        assertEquals(2, records.size());
        final String entry = records.get(0).getMessage();
        final String exit = records.get(1).getMessage();
        assertEquals(Level.FINER, records.get(0).getLevel());
        assertEquals(Level.FINER, records.get(1).getLevel());
        assertTrue(entry.startsWith("enter #") && entry.contains("PipeSessionConfiguration.getGroups"), entry);
        // For an entry such as "enter #7 ...getGroups[]" this cuts out "#7", which the exit record
        // must repeat right after "exit ".
        final String pairing = entry.substring("enter ".length(), entry.indexOf(' ', "enter ".length()));
        assertTrue(exit.startsWith("exit " + pairing + " "), exit);
        // The exit record wraps the result in a one-element array before printing, so it ends with
        // the list's text in brackets, the same text List.of(groups) prints.
        assertTrue(exit.endsWith(" = " + List.of(groups)), exit);
    }
}
