/*
 * Provides Room's shared statement for symptom_entries, choosing its SQL by variant: 0 gives the
 * insert, and any other value gives the delete-all. SymptomDaoImpl builds one of each, and the
 * callables acquire and release them. bind fills the insert's six parameters from a SymptomEntry
 * in column order.
 */
package app.symptom.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Date;

import textlines.ChecksKt;

public final class SymptomEntryInsertAdapter extends SharedSQLiteStatement {
   public final int variant;
   public final SymptomDaoImpl owner;

   /**
    * The database goes to super before anything else. Only non-1 variants, such as the insert
    * adapter, run the extra null check.
    */
   public SymptomEntryInsertAdapter(SymptomDaoImpl owner, RoomDatabase database, int variant) {
      super(database);
      this.variant = variant;
      this.owner = owner;
      if (variant != 1) {
         ChecksKt.checkNotNullParameter(database, "database");
      }

   }

   @Override
   public final String createQuery() {
      switch(this.variant) {
      case 0:
         // nullif(?, 0) stores NULL for a bound id of 0 and any other id as given. OR ABORT makes
         // a constraint conflict fail the statement, which then throws to the caller.
         return "INSERT OR ABORT INTO `symptom_entries` (`id`,`timestamp`,`onOffScore`,`dyskinesiaScore`,`medication`,`notes`) VALUES (nullif(?, 0),?,?,?,?,?)";
      default:
         return "DELETE FROM symptom_entries";
      }
   }

   /**
    * Parameter indexes 1 to 6 follow the column list of the insert SQL. entity must be a
    * SymptomEntry, or the cast throws.
    */
   public final void bind(SupportSQLiteStatement statement, Object entity) {
      SymptomEntry entry = (SymptomEntry)entity;
      statement.bindLong(1, entry.id);
      Date timestamp = entry.timestamp;
      Long time;
      // The timestamp is bound as epoch milliseconds from getTime, the same form
      // QueryEntriesCallable turns back into a Date; null binds SQL NULL.
      if (timestamp != null) {
         time = timestamp.getTime();
      } else {
         time = null;
      }

      if (time == null) {
         statement.bindNull(2);
      } else {
         statement.bindLong(2, time);
      }

      statement.bindLong(3, entry.onOffScore);
      statement.bindLong(4, entry.dyskinesiaScore);
      String medication = entry.medication;
      // A null medication or null notes binds SQL NULL rather than an empty string, and it reads
      // back as null.
      if (medication == null) {
         statement.bindNull(5);
      } else {
         statement.bindString(5, medication);
      }

      String notes = entry.notes;
      if (notes == null) {
         statement.bindNull(6);
      } else {
         statement.bindString(6, notes);
      }

   }
}
