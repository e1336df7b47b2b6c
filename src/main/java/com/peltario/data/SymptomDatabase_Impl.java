/*
 * Supplies Room with the schema of the symptom_entries table, the open helper that creates, drops
 * and checks it, an invalidation tracker over that table and a lazily made DAO. Room calls
 * createOpenHelper and createInvalidationTracker while the database is built. The RoomOpenHelper
 * delegate then runs createAllTables on a new file, onOpen on every open, and the migration hooks
 * around a version change.
 */
package com.peltario.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.symptom.data.SymptomDaoImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Written by hand in place of the class room-compiler generates; Room finds it by its name. */
public final class SymptomDatabase_Impl extends SymptomDatabase {
    /**
     * The same hash is written into room_master_table when the tables are created and is passed as
     * both identity hashes, so RoomOpenHelper rejects an existing file whose stored hash differs.
     */
    private static final String IDENTITY_HASH = "5d1c0b6f8e2a4c7d9b3e1f0a6c8d2e4b";
    private volatile SymptomDaoImpl symptomDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Delegate(1) declares schema version 1; a file at another version goes through
        // RoomOpenHelper's migration handling.
        SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Only id and the two scores are NOT NULL, so a null score cannot be stored, while
                // timestamp, medication and notes may be null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `symptom_entries` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER, `onOffScore` INTEGER NOT NULL, `dyskinesiaScore` INTEGER NOT NULL, `medication` TEXT, `notes` TEXT)");
                db.execSQL(RoomMasterTable.CREATE_QUERY);
                db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `symptom_entries`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // onOpen runs on every open, so the tracker is set up again for each newly opened
                // database.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Every schema counts as valid here: the columns of an existing symptom_entries
                // table are not compared with the ones created above.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        SupportSQLiteOpenHelper.Configuration sqliteConfig = SupportSQLiteOpenHelper.Configuration
                .builder(config.context).name(config.name).callback(callback).build();
        return config.sqliteOpenHelperFactory.create(sqliteConfig);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No shadow or view tables are mapped, so the tracker watches symptom_entries alone and
        // its observers hear only of writes to that table.
        return new InvalidationTracker(this, new HashMap<String, String>(0),
                new HashMap<String, Set<String>>(0), "symptom_entries");
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread unless the builder allowed main-thread queries.
        assertNotMainThread();
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        try {
            // The delete runs inside a transaction; the checkpoint and VACUUM sit in finally, so
            // they run even when the delete throws, and VACUUM is skipped while an outer
            // transaction is still open, because SQLite cannot vacuum inside one.
            beginTransaction();
            db.execSQL("DELETE FROM `symptom_entries`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
            // A FULL checkpoint writes the WAL back into the database file before VACUUM rewrites
            // it.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        Map<Class<?>, List<Class<?>>> map = new HashMap<>();
        // Registers the DAO with an empty list of required type converters.
        map.put(SymptomDaoImpl.class, Collections.<Class<?>>emptyList());
        return map;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> specs) {
        return new ArrayList<>();
    }

    @Override
    public SymptomDaoImpl symptomDao() {
        // The volatile read returns a DAO built by another thread without locking; the second
        // check under the lock means only one SymptomDaoImpl is ever built per database.
        if (symptomDao != null) {
            return symptomDao;
        }
        synchronized (this) {
            if (symptomDao == null) {
                symptomDao = new SymptomDaoImpl(this);
            }
            return symptomDao;
        }
    }
}
