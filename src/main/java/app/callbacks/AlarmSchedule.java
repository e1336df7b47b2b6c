/*
 * Immutable alarm record holding an id, a kind, a clock time, two offsets, a label and an on/off
 * flag. equals and hashCode cover all eight fields, while toString returns only the label. A
 * second constructor fills in default values from a bit mask.
 */
package app.callbacks;

import kotlin.jvm.internal.Intrinsics;

import textlines.ChecksKt;

public final class AlarmSchedule {
    public final int alarmId;

    public final AlarmTimeType type;

    public final int hour;

    public final int minute;

    public final int relativeHours;

    public final int relativeMinutes;

    public final String displayText;

    public final boolean enabled;

    public AlarmSchedule(int alarmId, AlarmTimeType type, int hour, int minute, int sortOrder, int priority, String displayText, boolean enabled) {
        ChecksKt.checkNotNullParameter(type, "type");
        ChecksKt.checkNotNullParameter(displayText, "displayText");
        this.alarmId = alarmId;
        this.type = type;
        this.hour = hour;
        this.minute = minute;
        // The sortOrder argument is stored in relativeHours and priority in relativeMinutes, and
        // every other member reads them under those field names.
        this.relativeHours = sortOrder;
        this.relativeMinutes = priority;
        this.displayText = displayText;
        this.enabled = enabled;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AlarmSchedule)) {
            return false;
        } else {
            AlarmSchedule that = (AlarmSchedule)other;
            if (this.alarmId != that.alarmId) {
                return false;
            } else if (this.type != that.type) {
                return false;
            } else if (this.hour != that.hour) {
                return false;
            } else if (this.minute != that.minute) {
                return false;
            } else if (this.relativeHours != that.relativeHours) {
                return false;
            } else if (this.relativeMinutes != that.relativeMinutes) {
                return false;
            } else if (!Intrinsics.areEqual(this.displayText, that.displayText)) {
                return false;
            } else {
                return this.enabled == that.enabled;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.alarmId);
        // Each field is folded in as result * 31 + hash, in the same order that equals checks
        // them, so records that are equal also hash equally.
        result = (result * 31 + this.type.hashCode()) * 31 + Integer.hashCode(this.hour);
        result = result * 31 + Integer.hashCode(this.minute);
        result = result * 31 + Integer.hashCode(this.relativeHours);
        result = result * 31 + Integer.hashCode(this.relativeMinutes);
        result = result * 31 + this.displayText.hashCode();
        return result * 31 + (this.enabled ? 1 : 0);
    }

    @Override
    public String toString() {
        // Only the label appears when the record is turned into text, so two different alarms with
        // the same label print the same.
        return this.displayText;
    }

    // Set bits in defaultsMask replace the matching arguments with their defaults.
    public AlarmSchedule(int alarmId, AlarmTimeType type, int hour, int minute, int sortOrder, int priority, String displayText, boolean enabled, int defaultsMask) {
        // Bits 4, 8, 0x10 and 0x20 zero the hour, minute, sortOrder and priority, and bit 0x80
        // forces enabled to true; no other bits are read. For example, mask 0x0C with hour 7 and
        // minute 30 stores 0 and 0.
        this(alarmId, type, (defaultsMask & 4) != 0 ? 0 : hour, (defaultsMask & 8) != 0 ? 0 : minute, (defaultsMask & 0x10) != 0 ? 0 : sortOrder,
                (defaultsMask & 0x20) != 0 ? 0 : priority, displayText, (defaultsMask & 0x80) != 0 ? true : enabled);
    }
}
