/*
 * Inserts symptom entries for SymptomDaoImpl.insertEntry (kind 0, one SymptomEntry) and insertAll
 * (any other kind, a List of them), so the argument must match the kind. Each call runs in one
 * transaction. Both paths borrow the insert statement from the owner's context adapter, bind and
 * execute it once per entry, and release it before committing. Any failed row therefore rolls back
 * every row of that call.
 */
package app.symptom.data;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import textlines.ChecksKt;

public final class InsertEntriesCallable implements Callable {
   /**
    * Chosen by the DAO: 0 for insertEntry, 1 for insertAll.
    */
   public final int kind;
   public final SymptomDaoImpl owner;
   public final Object argument;

   public InsertEntriesCallable(SymptomDaoImpl owner, Object argument, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.argument = argument;
   }

   // kind 0 inserts a single entry, any other kind inserts a list of entries
   public final Unit runInTransaction() {
      Unit unit = Unit.INSTANCE;
      SymptomDaoImpl owner = this.owner;
      switch(this.kind) {
      case 0:
         RoomDatabase database = (RoomDatabase)owner.callback;
         database.beginTransaction();

         try {
            // owner.context is the adapter built with variant 0, whose SQL is the INSERT OR ABORT
            // statement.
            SymptomEntryInsertAdapter adapter = (SymptomEntryInsertAdapter)owner.context;
            SymptomEntry entry = (SymptomEntry)this.argument;
            SupportSQLiteStatement statement = adapter.acquire();

            try {
               adapter.bind(statement, entry);
               // A conflicting row throws here. The inner finally releases the statement, and the
               // outer finally ends the transaction without success, so nothing is stored.
               statement.executeInsert();
            } finally {
               adapter.release(statement);
            }

            ((RoomDatabase)owner.callback).setTransactionSuccessful();
         } finally {
            ((RoomDatabase)owner.callback).endTransaction();
         }

         return unit;
      default:
         RoomDatabase database2 = (RoomDatabase)owner.callback;
         database2.beginTransaction();

         try {
            SymptomEntryInsertAdapter adapter = (SymptomEntryInsertAdapter)owner.context;
            Iterable entities = (List)this.argument;
            adapter.getClass();
            // A null list fails here before any statement is acquired. An empty list acquires the
            // statement, inserts nothing and commits an empty transaction.
            ChecksKt.checkNotNullParameter(entities, "entities");
            SupportSQLiteStatement statement2 = adapter.acquire();

            try {
               Iterator iterator = entities.iterator();

               while(iterator.hasNext()) {
                  Object entry = iterator.next();
                  // One statement is rebound for every entry. bind sets all six parameters each
                  // time, so no value from the previous entry carries over.
                  adapter.bind(statement2, entry);
                  statement2.executeInsert();
               }
            } finally {
               adapter.release(statement2);
            }

            ((RoomDatabase)owner.callback).setTransactionSuccessful();
         } finally {
            ((RoomDatabase)owner.callback).endTransaction();
         }

         return unit;
      }
   }

   @Override
   public final Object call() {
      Unit unit = Unit.INSTANCE;
      // Both kinds run runInTransaction, which switches on kind again to pick its path.
      switch(this.kind) {
      case 0:
         this.runInTransaction();
         return unit;
      default:
         this.runInTransaction();
         return unit;
      }
   }
}
