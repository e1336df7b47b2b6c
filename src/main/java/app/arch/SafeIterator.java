/*
 * Forwards hasNext and next to the wrapped iterator, so order and exhaustion follow it; remove is
 * not overridden, so Iterator's default throws UnsupportedOperationException.
 */
package app.arch;

import java.util.Iterator;
import java.util.Map;

// Stands for the iterator of androidx.arch.core.internal.SafeIterableMap, whose class is package-private.
public final class SafeIterator<K, V> implements Iterator<Map.Entry<K, V>> {
    private final Iterator<Map.Entry<K, V>> iterator;

    public SafeIterator(Iterator<Map.Entry<K, V>> iterator) {
        this.iterator = iterator;
    }

    @Override
    public boolean hasNext() {
        return iterator.hasNext();
    }

    @Override
    public Map.Entry<K, V> next() {
        return iterator.next();
    }
}
