package io.github.elvero.data.pipe.api.source;

import java.util.NoSuchElementException;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class FiniteSourceIterator<Type> extends Spliterators.AbstractSpliterator<Type> {
    protected final Supplier<Type> supplier;

    public FiniteSourceIterator(int estimatedSize, Supplier<Type> supplier) {
        // Reports ORDERED only; estimatedSize is a hint, not an exact SIZED count.
        super(estimatedSize, Spliterator.ORDERED);
        this.supplier = supplier;
    }

    /**
     * The supplier signals the end of the source by throwing {@link NoSuchElementException}.
     */
    @Override
    public boolean tryAdvance(Consumer<? super Type> consumer) {
        Type realType;
        try {
            realType = supplier.get();
        } catch (NoSuchElementException e) {
            return false;
        }
        consumer.accept(realType);
        return true;
    }
}
