package app.database;

// Stands for androidx.room.MultiInstanceInvalidationClient, whose tracker's observer map is Kotlin-internal.
public final class DatabaseContext {
    public final TableObserverRegistry registry;

    public DatabaseContext(TableObserverRegistry registry) {
        this.registry = registry;
    }
}
