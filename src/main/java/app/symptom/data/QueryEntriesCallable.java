package app.symptom.data;

import android.database.Cursor;

import b1.h_2;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

import w0.c0_2;
import w0.z_2;

/**
 * Maps every row of the bound statement to a SymptomEntry; both kinds use identical mapping code.
 */
public final class QueryEntriesCallable implements Callable {
   public final int kind;
   public final c0_2 statement;
   public final SymptomDaoImpl owner;

   public QueryEntriesCallable(SymptomDaoImpl owner, c0_2 statement, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.statement = statement;
   }

   public final ArrayList readEntries() {
      c0_2 statement = this.statement;
      SymptomDaoImpl owner = this.owner;
      switch(this.kind) {
      case 0:
         Cursor cursor = c3.c_2.a1((z_2)owner.callback, statement);

         ArrayList list;
         try {
            // Column indexes are looked up by name once per query, so the mapping does not depend
            // on the column order that SELECT * returns.
            int idIndex = c3.c_2.b0(cursor, "id");
            int timestampIndex = c3.c_2.b0(cursor, "timestamp");
            int onOffIndex = c3.c_2.b0(cursor, "onOffScore");
            int dyskinesiaIndex = c3.c_2.b0(cursor, "dyskinesiaScore");
            int medicationIndex = c3.c_2.b0(cursor, "medication");
            int notesIndex = c3.c_2.b0(cursor, "notes");
            // Presized to the row count so the list does not grow while rows are added.
            list = new ArrayList(cursor.getCount());

            while(cursor.moveToNext()) {
               long id = cursor.getLong(idIndex);
               Long timestampValue;
               if (cursor.isNull(timestampIndex)) {
                  timestampValue = null;
               } else {
                  timestampValue = cursor.getLong(timestampIndex);
               }

               ((h_2)owner.wrappers).getClass();
               Date timestamp;
               if (timestampValue != null) {
                  long timestampLong = timestampValue;
                  // The stored value is milliseconds since the epoch, the same unit the insert
                  // adapter writes with getTime().
                  timestamp = new Date(timestampLong);
               } else {
                  timestamp = null;
               }

               // The table accepts a NULL timestamp, but entries require one: such a row aborts
               // the whole read with IllegalStateException, and the finally still closes the
               // cursor.
               if (timestamp == null) {
                  throw new IllegalStateException("Expected non-null java.util.Date, but it was null.");
               }

               int onOffScore = cursor.getInt(onOffIndex);
               int dyskinesiaScore = cursor.getInt(dyskinesiaIndex);
               String medication;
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
            // Runs on success and on failure, so the cursor is closed and the statement released
            // even when a row is rejected.
            cursor.close();
            statement.g();
         }

         return list;
      default:
         Cursor cursor2 = c3.c_2.a1((z_2)owner.callback, statement);

         ArrayList list2;
         try {
            int idIndex = c3.c_2.b0(cursor2, "id");
            int timestampIndex2 = c3.c_2.b0(cursor2, "timestamp");
            int onOffIndex2 = c3.c_2.b0(cursor2, "onOffScore");
            int dyskinesiaIndex2 = c3.c_2.b0(cursor2, "dyskinesiaScore");
            int medicationIndex2 = c3.c_2.b0(cursor2, "medication");
            int notesIndex2 = c3.c_2.b0(cursor2, "notes");
            list2 = new ArrayList(cursor2.getCount());

            while(cursor2.moveToNext()) {
               // Same mapping as kind 0; a change to one branch must be repeated here.
               long id2 = cursor2.getLong(idIndex);
               Long timestampValue2;
               if (cursor2.isNull(timestampIndex2)) {
                  timestampValue2 = null;
               } else {
                  timestampValue2 = cursor2.getLong(timestampIndex2);
               }

               ((h_2)owner.wrappers).getClass();
               Date timestamp2;
               if (timestampValue2 != null) {
                  long timestampLong2 = timestampValue2;
                  timestamp2 = new Date(timestampLong2);
               } else {
                  timestamp2 = null;
               }

               // A NULL timestamp aborts the read here as well.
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
            statement.g();
         }

         return list2;
      }
   }

   @Override
   public final Object call() {
      switch(this.kind) {
      case 0:
         return this.readEntries();
      default:
         return this.readEntries();
      }
   }
}
