/*
 * Checks how FiniteSourceIterator, built from a record count and a supplier, ends a traversal and
 * treats NoSuchElementException. Thrown by the supplier, the exception marks the end of the
 * source. Thrown by the consumer, it reaches the caller.
 */
package io.github.elvero.data.pipe.api.source;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.stream.StreamSupport;

import org.junit.jupiter.api.Test;

class FiniteSourceIteratorTest {

    @Test
    void traversalStopsWhenSupplierThrowsNoSuchElementException() {
        // A list iterator's next throws NoSuchElementException once the list is used up, which is
        // the end signal under test; the count matches the list length.
        final FiniteSourceIterator<String> iterator =
                new FiniteSourceIterator<>(2, List.of("a", "b").iterator()::next);

        assertEquals(List.of("a", "b"), StreamSupport.stream(iterator, false).toList());
        // Once the source has ended, a further advance still reports false.
        assertFalse(iterator.tryAdvance(record -> { }));
    }

    @Test
    void distinctRemovesEqualRecordsOfTheSupplier() {
        final FiniteSourceIterator<String> iterator =
                new FiniteSourceIterator<>(3, List.of("a", "a", "b").iterator()::next);

        assertEquals(List.of("a", "b"), StreamSupport.stream(iterator, false).distinct().toList());
    }

    @Test
    void noSuchElementExceptionOfTheConsumerIsNotTakenForTheEndOfTheSource() {
        final FiniteSourceIterator<String> iterator =
                new FiniteSourceIterator<>(3, List.of("a", "b", "c").iterator()::next);
        final List<String> records = new ArrayList<>();

        // The exception is thrown on "b" inside the consumer, so it must reach the caller and only
        // "a" has been recorded before it.
        assertThrows(NoSuchElementException.class, () -> iterator.forEachRemaining(record -> {
            if ("b".equals(record)) {
                throw new NoSuchElementException();
            }
            records.add(record);
        }));
        assertEquals(List.of("a"), records);
    }
}
