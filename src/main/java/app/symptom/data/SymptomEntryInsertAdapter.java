package app.symptom.data;

import a1.h_2;

import java.util.Date;

import w0.z_2;

public final class SymptomEntryInsertAdapter extends g.d_2 {
   public final int variant;
   public final SymptomDaoImpl owner;

   public SymptomEntryInsertAdapter(SymptomDaoImpl owner, z_2 database, int variant) {
      super(database);
      this.variant = variant;
      this.owner = owner;
      if (variant != 1) {
         c3.c_2.z(database, "database");
      }

   }

   @Override
   public final String n() {
      // Variant 0 supplies the insert; every other variant supplies an unconditional delete of all
      // rows.
      switch(this.variant) {
      case 0:
         // nullif turns an id of 0 into NULL, so SQLite assigns a new row id; any other id is
         // inserted as given, and a duplicate aborts the statement.
         return "INSERT OR ABORT INTO `symptom_entries` (`id`,`timestamp`,`onOffScore`,`dyskinesiaScore`,`medication`,`notes`) VALUES (nullif(?, 0),?,?,?,?,?)";
      default:
         return "DELETE FROM symptom_entries";
      }
   }

   /**
    * Parameter indexes 1 to 6 follow the column order of the insert; all six are set on every
    * call.
    */
   public final void bind(h_2 statement, Object entity) {
      SymptomEntry entry = (SymptomEntry)entity;
      statement.q(1, entry.id);
      ((b1.h_2)this.owner.wrappers).getClass();
      Date timestamp = entry.timestamp;
      Long time;
      if (timestamp != null) {
         time = timestamp.getTime();
      } else {
         time = null;
      }

      // A null timestamp is stored as SQL NULL, otherwise as milliseconds since the epoch.
      if (time == null) {
         statement.h(2);
      } else {
         statement.q(2, time);
      }

      statement.q(3, entry.onOffScore);
      statement.q(4, entry.dyskinesiaScore);
      String medication = entry.medication;
      if (medication == null) {
         statement.h(5);
      } else {
         statement.i(medication, 5);
      }

      String notes = entry.notes;
      if (notes == null) {
         statement.h(6);
      } else {
         statement.i(notes, 6);
      }

   }
}
