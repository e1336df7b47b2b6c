package app.callbacks;

import textlines.c_2;

import d3.l_2;

import e3.f_2;

public final class AlarmCsvFormatter extends f_2 implements l_2
{
    public static final AlarmCsvFormatter INSTANCE = new AlarmCsvFormatter(1);

    public AlarmCsvFormatter(int arity) {
        super(arity);
    }

    @Override
    public final Object d(Object p1) {
        // Anything other than an AlarmSchedule throws ClassCastException.
        AlarmSchedule alarm = (AlarmSchedule)p1;
        c_2.z(alarm, "alarm");
        // Fields in constructor order, e.g. 3,FIXED_TIME,8,30,0,1,Morning,true.
        return alarm.alarmId + "," + alarm.type + "," + alarm.hour + ',' + alarm.minute + ',' + alarm.sortOrder + ',' + alarm.priority + ',' + alarm.displayText + ',' + alarm.enabled;
    }
}
