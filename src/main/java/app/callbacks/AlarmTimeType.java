/*
 * Alarm kind held in AlarmSchedule.type and compared by identity there.
 */
package app.callbacks;

public enum AlarmTimeType {
    FIXED_TIME,
    RELATIVE_TIME;
}
