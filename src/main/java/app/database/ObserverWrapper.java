package app.database;

// Stands for androidx.room.InvalidationTracker.ObserverWrapper, which is Kotlin-internal.
public final class ObserverWrapper {
}
