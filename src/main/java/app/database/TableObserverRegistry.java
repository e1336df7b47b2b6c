package app.database;

import androidx.arch.core.internal.SafeIterableMap;
import androidx.room.InvalidationTracker;

import app.arch.SafeIterator;

import java.util.Iterator;
import java.util.Map;

// Stands for androidx.room.InvalidationTracker, whose observer map is Kotlin-internal.
public final class TableObserverRegistry {
    // Each observer with its wrapper, walked through a SafeIterator.
    public final SafeIterableMap<InvalidationTracker.Observer, ObserverWrapper> observers =
            new SafeIterableMap<InvalidationTracker.Observer, ObserverWrapper>() {
                @Override
                public Iterator<Map.Entry<InvalidationTracker.Observer, ObserverWrapper>> iterator() {
                    return new SafeIterator<>(super.iterator());
                }
            };
}
