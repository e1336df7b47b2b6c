/*
 * Runs the shared delete-all statement of a SymptomDaoImpl inside one database transaction, as the
 * Callable that deleteAll hands to CoroutinesRoom.execute, and returns Unit because that caller's
 * continuation expects no value.
 */
package app.symptom.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

public final class DeleteAllCallable implements Callable {
   public final SymptomDaoImpl owner;

   public DeleteAllCallable(SymptomDaoImpl owner) {
      super();
      this.owner = owner;
   }

   @Override
   public final Object call() {
      SymptomDaoImpl owner = this.owner;
      // menuCache holds the adapter built with variant 1, whose SQL deletes every row of
      // symptom_entries.
      SupportSQLiteStatement statement = ((SharedSQLiteStatement)owner.menuCache).acquire();
      RoomDatabase database = (RoomDatabase)owner.callback;
      database.beginTransaction();

      try {
         // If the delete throws, setTransactionSuccessful is skipped and endTransaction rolls the
         // transaction back. The statement is released in the finally block, so a failure still
         // returns it for the next call.
         statement.executeUpdateDelete();
         ((RoomDatabase)owner.callback).setTransactionSuccessful();
      } finally {
         ((RoomDatabase)owner.callback).endTransaction();
         ((SharedSQLiteStatement)owner.menuCache).release(statement);
      }

      return kotlin.Unit.INSTANCE;
   }
}
