/*
 * Runs a RoomSQLiteQuery that the DAO has already bound and maps each result row into a
 * SymptomEntry. Kind 0 serves getAllEntries and kind 1 serves queryBetween. Both kinds run the
 * same mapping, so row order and filtering come only from the SQL the DAO built. The callable
 * closes the cursor and releases the query in a finally block, which returns the query to Room's
 * shared pool once the read ends, even when it fails.
 */
package app.symptom.data;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

public final class QueryEntriesCallable implements Callable {
   public final int kind;
   /**
    * The query arrives with its arguments bound and is released at the end of readEntries.
    */
   public final RoomSQLiteQuery statement;
   public final SymptomDaoImpl owner;

   public QueryEntriesCallable(SymptomDaoImpl owner, RoomSQLiteQuery statement, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.statement = statement;
   }

   public final ArrayList readEntries() {
      RoomSQLiteQuery statement = this.statement;
      SymptomDaoImpl owner = this.owner;
      switch(this.kind) {
      case 0:
         // false reads the cursor directly instead of copying it into memory first, and null
         // passes no cancellation signal at this level.
         Cursor cursor = DBUtil.query((RoomDatabase)owner.callback, statement, false, null);

         ArrayList list;
         try {
            // Column indexes are looked up by name once, before the loop. A missing column throws
            // IllegalArgumentException instead of reading the wrong column.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int timestampIndex = CursorUtil.getColumnIndexOrThrow(cursor, "timestamp");
            int onOffIndex = CursorUtil.getColumnIndexOrThrow(cursor, "onOffScore");
            int dyskinesiaIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dyskinesiaScore");
            int medicationIndex = CursorUtil.getColumnIndexOrThrow(cursor, "medication");
            int notesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "notes");
            // Sized to the row count, so the list never grows while it fills.
            list = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
               long id = cursor.getLong(idIndex);
               Long timestampValue;
               // The timestamp is stored as epoch milliseconds; for example, a stored 1500 becomes
               // a Date 1.5 seconds after the epoch.
               if (cursor.isNull(timestampIndex)) {
                  timestampValue = null;
               } else {
                  timestampValue = cursor.getLong(timestampIndex);
               }

               Date timestamp;
               if (timestampValue != null) {
                  long timestampLong = timestampValue;
                  timestamp = new Date(timestampLong);
               } else {
                  timestamp = null;
               }

               // The timestamp is required here. A NULL in any row aborts the whole read with
               // IllegalStateException, and the finally block still closes the cursor.
               if (timestamp == null) {
                  throw new IllegalStateException("Expected non-null java.util.Date, but it was null.");
               }

               // Scores are read with getInt and no null check, unlike the text columns.
               int onOffScore = cursor.getInt(onOffIndex);
               int dyskinesiaScore = cursor.getInt(dyskinesiaIndex);
               String medication;
               // Medication and notes stay null when the column is NULL, so a null field means no
               // value was stored, not an empty string.
               if (cursor.isNull(medicationIndex)) {
                  medication = null;
               } else {
                  medication = cursor.getString(medicationIndex);
               }

               String notes;
               if (cursor.isNull(notesIndex)) {
                  notes = null;
               } else {
                  notes = cursor.getString(notesIndex);
               }

               list.add(new SymptomEntry(id, timestamp, onOffScore, dyskinesiaScore, medication, notes));
            }
         } finally {
            // Closing and releasing in finally frees both the cursor and the pooled query even
            // when a row fails to map.
            cursor.close();
            statement.release();
         }

         return list;
      default:
         // Same mapping as kind 0. For queryBetween the rows are already limited to the time range
         // and sorted oldest first by its SQL.
         Cursor cursor2 = DBUtil.query((RoomDatabase)owner.callback, statement, false, null);

         ArrayList list2;
         try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "id");
            int timestampIndex2 = CursorUtil.getColumnIndexOrThrow(cursor2, "timestamp");
            int onOffIndex2 = CursorUtil.getColumnIndexOrThrow(cursor2, "onOffScore");
            int dyskinesiaIndex2 = CursorUtil.getColumnIndexOrThrow(cursor2, "dyskinesiaScore");
            int medicationIndex2 = CursorUtil.getColumnIndexOrThrow(cursor2, "medication");
            int notesIndex2 = CursorUtil.getColumnIndexOrThrow(cursor2, "notes");
            list2 = new ArrayList(cursor2.getCount());

            while(cursor2.moveToNext()) {
               long id2 = cursor2.getLong(idIndex);
               Long timestampValue2;
               if (cursor2.isNull(timestampIndex2)) {
                  timestampValue2 = null;
               } else {
                  timestampValue2 = cursor2.getLong(timestampIndex2);
               }

               Date timestamp2;
               if (timestampValue2 != null) {
                  long timestampLong2 = timestampValue2;
                  timestamp2 = new Date(timestampLong2);
               } else {
                  timestamp2 = null;
               }

               if (timestamp2 == null) {
                  throw new IllegalStateException("Expected non-null java.util.Date, but it was null.");
               }

               int onOffScore2 = cursor2.getInt(onOffIndex2);
               int dyskinesiaScore2 = cursor2.getInt(dyskinesiaIndex2);
               String medication2;
               if (cursor2.isNull(medicationIndex2)) {
                  medication2 = null;
               } else {
                  medication2 = cursor2.getString(medicationIndex2);
               }

               String notes2;
               if (cursor2.isNull(notesIndex2)) {
                  notes2 = null;
               } else {
                  notes2 = cursor2.getString(notesIndex2);
               }

               list2.add(new SymptomEntry(id2, timestamp2, onOffScore2, dyskinesiaScore2, medication2, notes2));
            }
         } finally {
            cursor2.close();
            statement.release();
         }

         return list2;
      }
   }

   @Override
   public final Object call() {
      // Both kinds go to readEntries, which picks its branch by kind again.
      switch(this.kind) {
      case 0:
         return this.readEntries();
      default:
         return this.readEntries();
      }
   }
}
