/*
 * Handles the buttons of the alarms screen by the action code passed in. Code 0 opens a 24-hour
 * time picker, and DailyAlarmTimeSetListener turns the chosen time into a daily alarm. Code 1 adds
 * a relative alarm from the hours and minutes fields, and any other value closes the screen. A
 * relative alarm is added to the activity's list, shown and saved before it is scheduled, so it is
 * stored even when disabled.
 */
package app.callbacks

import android.app.AlarmManager
import android.app.PendingIntent
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import com.peltario.AlarmReceiver
import com.peltario.AlarmsActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

internal class AlarmsClickListener(
    private val activity: AlarmsActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // The picker opens at the last selected time, and the final true selects 24-hour
                // display.
                val timePicker = TimePickerDialog(
                    activity,
                    DailyAlarmTimeSetListener(activity),
                    activity.selectedHour,
                    activity.selectedMinute,
                    true
                )
                timePicker.show()
            }

            1 -> {
                // Blank or non-numeric text counts as 0, so one empty field still works: hours ""
                // and minutes "45" give 0h45m.
                val hours = activity.etHours.text.toString().toIntOrNull() ?: 0
                val minutes = activity.etMinutes.text.toString().toIntOrNull() ?: 0

                // Only the case where both values are zero is rejected, and the fields keep their
                // text so the user can correct them.
                if (hours == 0 && minutes == 0) {
                    Toast.makeText(activity, "Please enter hours and/or minutes", Toast.LENGTH_SHORT).show()
                } else {
                    // Hour and minute are 0 because a relative alarm uses only relativeHours and
                    // relativeMinutes. The id comes from the truncated clock and also serves as
                    // the pending intent's request code.
                    val alarm = AlarmSchedule(
                        System.currentTimeMillis().toInt(),
                        AlarmTimeType.RELATIVE_TIME,
                        0,
                        0,
                        hours,
                        minutes,
                        "Relative alarm in ${hours}h${minutes}m",
                        activity.switchAlarmEnabled.isChecked
                    )

                    activity.alarms.add(alarm)
                    activity.alarmsAdapter.notifyDataSetChanged()
                    activity.saveAlarms()

                    if (alarm.enabled) {
                        val alarmManager =
                            activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
                        val intent = Intent(activity, AlarmReceiver::class.java).apply {
                            putExtra("alarm_id", alarm.alarmId)
                            putExtra("alarm_text", alarm.displayText)
                            putExtra("is_relative_alarm", true)
                        }
                        // Request code alarmId is what AlarmDeleteListener uses to cancel this
                        // broadcast.
                        val pendingIntent = PendingIntent.getBroadcast(
                            activity,
                            alarm.alarmId,
                            intent,
                            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                        )

                        // Long arithmetic, so large hours do not overflow. For example, 2h30m adds
                        // 7,200,000 + 1,800,000 = 9,000,000 ms.
                        val triggerTime = System.currentTimeMillis() +
                            (alarm.relativeHours * 60L * 60 * 1000) +
                            (alarm.relativeMinutes * 60L * 1000)

                        // A one-shot exact alarm that wakes the device and still fires in idle
                        // mode. It does not repeat.
                        alarmManager.setExactAndAllowWhileIdle(
                            android.app.AlarmManager.RTC_WAKEUP,
                            triggerTime,
                            pendingIntent
                        )

                        val calendar = Calendar.getInstance()
                        calendar.timeInMillis = triggerTime
                        // Shows the computed local trigger time, for example 2h30m added at 22:00
                        // shows 00:30.
                        Toast.makeText(
                            activity,
                            "Alarm will trigger at ${
                                SimpleDateFormat("HH:mm", Locale.getDefault()).format(calendar.time)
                            }",
                            Toast.LENGTH_LONG
                        ).show()
                    }

                    Toast.makeText(
                        activity,
                        "Relative alarm added: ${alarm.displayText}",
                        Toast.LENGTH_SHORT
                    ).show()

                    activity.etHours.setText("")
                    activity.etMinutes.setText("")
                }
            }

            else -> {
                activity.finish()
            }
        }
    }
}
