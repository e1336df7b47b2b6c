/*
 * Turns the time chosen in the picker into a daily alarm. It records the choice on the activity
 * and refreshes the time label, then adds a FIXED_TIME alarm to the list, refreshes the adapter
 * and saves. If the switch was on, it then schedules a repeating AlarmReceiver broadcast at the
 * next occurrence of that time.
 */
package app.callbacks

import android.app.AlarmManager
import android.app.PendingIntent
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.widget.TimePicker
import android.widget.Toast
import com.peltario.AlarmReceiver
import com.peltario.AlarmsActivity
import java.util.Calendar

internal class DailyAlarmTimeSetListener(
    private val activity: AlarmsActivity
) : TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        activity.selectedHour = hourOfDay
        activity.selectedMinute = minute
        activity.updateSelectedTimeLabel()

        // The display text zero-pads both parts, so 7 and 5 give "Daily at 07:05".
        val alarm = AlarmSchedule(
            System.currentTimeMillis().toInt(),
            AlarmTimeType.FIXED_TIME,
            activity.selectedHour,
            activity.selectedMinute,
            0,
            0,
            "Daily at %02d:%02d".format(
                activity.selectedHour,
                activity.selectedMinute
            ),
            activity.switchAlarmEnabled.isChecked
        )
        activity.alarms.add(alarm)
        activity.alarmsAdapter.notifyDataSetChanged()
        activity.saveAlarms()

        if (alarm.enabled) {
            val alarmManager = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            val intent = Intent(activity, AlarmReceiver::class.java).apply {
                putExtra("alarm_id", alarm.alarmId)
                putExtra("alarm_text", alarm.displayText)
            }
            // Uses the same request-code scheme as relative alarms, so deleting the alarm can
            // cancel this broadcast by alarmId.
            val pendingIntent = PendingIntent.getBroadcast(
                activity,
                alarm.alarmId,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            if (alarm.type == AlarmTimeType.FIXED_TIME) {
                // Next occurrence of the chosen time, repeating daily
                val calendar = Calendar.getInstance().apply {
                    set(Calendar.HOUR_OF_DAY, alarm.hour)
                    set(Calendar.MINUTE, alarm.minute)
                    set(Calendar.SECOND, 0)
                }
                // The calendar starts at the current moment on today's date, so a time that has
                // already passed, or equals now, moves to tomorrow: choosing 07:00 at 08:15
                // schedules 07:00 tomorrow. Milliseconds stay as they were on the current clock.
                if (calendar.timeInMillis <= System.currentTimeMillis()) {
                    calendar.add(Calendar.DAY_OF_MONTH, 1)
                }
                // Repeats every INTERVAL_DAY after the first trigger. setRepeating is not exact,
                // so the system may deliver the broadcast later than set.
                alarmManager.setRepeating(
                    android.app.AlarmManager.RTC_WAKEUP,
                    calendar.timeInMillis,
                    AlarmManager.INTERVAL_DAY,
                    pendingIntent
                )
            }
        }

        Toast.makeText(activity, "Alarm added: ${alarm.displayText}", Toast.LENGTH_SHORT).show()
    }
}
