/*
 * Shared function that turns an AlarmSchedule into one comma-separated line of its eight fields,
 * in declaration order.
 */
package app.callbacks;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import textlines.ChecksKt;

public final class AlarmCsvFormatter extends Lambda implements Function1
{
    public static final AlarmCsvFormatter INSTANCE = new AlarmCsvFormatter(1);

    public AlarmCsvFormatter(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object p1) {
        AlarmSchedule alarm = (AlarmSchedule)p1;
        ChecksKt.checkNotNullParameter(alarm, "alarm");
        // type prints as the enum constant name and enabled prints as true or false, for example
        // 3,FIXED_TIME,7,30,0,0,Morning,true.
        return alarm.alarmId + "," + alarm.type + "," + alarm.hour + ',' + alarm.minute + ',' + alarm.relativeHours + ',' + alarm.relativeMinutes + ',' + alarm.displayText + ',' + alarm.enabled;
    }
}
