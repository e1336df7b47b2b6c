/*
 * Holds one symptom record: row id, timestamp, on/off and dyskinesia scores, and optional
 * medication and notes. Rows read back use the six-argument constructor. The masked constructor
 * gives id 0, which the insert statement turns into NULL. equals and hashCode cover all six
 * fields, so entries compare by value.
 */
package app.symptom.data;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class SymptomEntry {
   /**
    * 0 marks an entry not yet stored; the insert binds it through nullif(?, 0).
    */
   public final long id;
   /**
    * The type allows null, but rows read from the table always carry a timestamp. hashCode calls
    * timestamp.hashCode, so it throws NullPointerException when this is null.
    */
   public final Date timestamp;
   public final int onOffScore;
   public final int dyskinesiaScore;
   public final String medication;
   public final String notes;

   public SymptomEntry(long id, Date timestamp, int onOffScore, int dyskinesiaScore, String medication, String notes) {
      this.id = id;
      this.timestamp = timestamp;
      this.onOffScore = onOffScore;
      this.dyskinesiaScore = dyskinesiaScore;
      this.medication = medication;
      this.notes = notes;
   }

   // Bit 0x10 of mask drops the medication, bit 0x20 drops the notes
   public SymptomEntry(Date timestamp, int onOffScore, int dyskinesiaScore, String medication, String notes, int mask) {
      // For example, mask 0x30 nulls both medication and notes, while 0x10 nulls only medication.
      // Other bits have no effect here.
      this(0L, timestamp, onOffScore, dyskinesiaScore, (mask & 0x10) != 0 ? null : medication, (mask & 0x20) != 0 ? null : notes);
   }

   public final Date getTimestamp() {
      return this.timestamp;
   }

   public final int getOnOffScore() {
      return this.onOffScore;
   }

   public final int getDyskinesiaScore() {
      return this.dyskinesiaScore;
   }

   public final String getMedication() {
      return this.medication;
   }

   @Override
   public final boolean equals(Object o) {
      // Compares all six fields in declaration order. Intrinsics.areEqual treats two nulls as
      // equal and a null against a non-null as unequal.
      if (this == o) {
         return true;
      } else if (!(o instanceof SymptomEntry)) {
         return false;
      } else {
         SymptomEntry other = (SymptomEntry)o;
         if (this.id != other.id) {
            return false;
         } else if (!Intrinsics.areEqual(this.timestamp, other.timestamp)) {
            return false;
         } else if (this.onOffScore != other.onOffScore) {
            return false;
         } else if (this.dyskinesiaScore != other.dyskinesiaScore) {
            return false;
         } else if (!Intrinsics.areEqual(this.medication, other.medication)) {
            return false;
         } else {
            String ownNotes = this.notes;
            String otherNotes = other.notes;
            return Intrinsics.areEqual(ownNotes, otherNotes);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Produces
      // ((((h(id)*31+h(timestamp))*31+h(onOff))*31+h(dyskinesia))*31+h(medication))*31+h(notes),
      // with a null string counting as 0. Entries that are equal by equals therefore hash the
      // same.
      int result = Long.hashCode(this.id);
      int accumulated = (result * 31 + this.timestamp.hashCode()) * 31;
      result = Integer.hashCode(this.onOffScore);
      result = (accumulated + result) * 31 + Integer.hashCode(this.dyskinesiaScore);
      accumulated = result * 31;
      String text = this.medication;
      int medicationHash;
      if (text == null) {
         medicationHash = 0;
      } else {
         medicationHash = text.hashCode();
      }

      medicationHash += accumulated;
      text = this.notes;
      int notesHash = 0;
      if (text != null) {
         notesHash = text.hashCode();
      }

      return medicationHash * 31 + notesHash;
   }

   @Override
   public final String toString() {
      // Yields text such as "SymptomEntry(id=1, timestamp=..., onOffScore=2, ...)"; null fields
      // print as "null".
      StringBuilder builder = new StringBuilder("SymptomEntry(id=");
      builder.append(this.id);
      builder.append(", timestamp=");
      builder.append(this.timestamp);
      builder.append(", onOffScore=");
      builder.append(this.onOffScore);
      builder.append(", dyskinesiaScore=");
      builder.append(this.dyskinesiaScore);
      builder.append(", medication=");
      builder.append(this.medication);
      builder.append(", notes=");
      builder.append(this.notes);
      builder.append(')');
      return builder.toString();
   }
}
