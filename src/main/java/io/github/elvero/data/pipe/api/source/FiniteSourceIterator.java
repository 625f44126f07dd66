package io.github.elvero.data.pipe.api.source;

import java.util.NoSuchElementException;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class FiniteSourceIterator<RecordType> extends Spliterators.AbstractSpliterator<RecordType> {
    protected final Supplier<RecordType> supplier;

    public FiniteSourceIterator(int estimatedSize, Supplier<RecordType> supplier) {
        // Reports ORDERED only; estimatedSize is a hint, not an exact SIZED count.
        super(estimatedSize, Spliterator.ORDERED);
        this.supplier = supplier;
    }

    /**
     * The supplier signals the end of the source by throwing {@link NoSuchElementException}.
     */
    @Override
    public boolean tryAdvance(Consumer<? super RecordType> consumer) {
        RecordType record;
        try {
            record = supplier.get();
        } catch (NoSuchElementException e) {
            return false;
        }
        consumer.accept(record);
        return true;
    }
}
