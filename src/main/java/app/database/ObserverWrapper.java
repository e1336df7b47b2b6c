package app.database;

import androidx.room.InvalidationTracker;

import java.util.HashSet;
import java.util.Set;

// Stands for androidx.room.InvalidationTracker.ObserverWrapper, which is Kotlin-internal.
public final class ObserverWrapper {
    public final InvalidationTracker.Observer observer;
    public final String[] tableNames;

    public ObserverWrapper(InvalidationTracker.Observer observer, String[] tableNames) {
        this.observer = observer;
        this.tableNames = tableNames;
    }

    // Tells the observer which of its tables are among the changed ones, if any; names match
    // ignoring case, as SQLite's do.
    public void notifyByTableNames(String[] tables) {
        Set<String> invalidated = new HashSet<>();
        for (String table : tables) {
            for (String ownTable : tableNames) {
                if (ownTable.equalsIgnoreCase(table)) {
                    invalidated.add(ownTable);
                }
            }
        }
        if (!invalidated.isEmpty()) {
            observer.onInvalidated(invalidated);
        }
    }
}
