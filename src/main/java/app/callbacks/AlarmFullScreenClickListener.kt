/*
 * Handles the two buttons of the full-screen alarm screen: action 0 dismisses the alarm and any
 * other value snoozes it. Both paths stop the sound and vibration, remove the notification posted
 * under the activity's alarmId and close the activity. Snooze also schedules a new one-shot
 * AlarmReceiver broadcast five minutes ahead.
 */
package app.callbacks

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.view.View
import com.peltario.AlarmFullScreenActivity
import com.peltario.AlarmReceiver

internal class AlarmFullScreenClickListener(
    private val activity: AlarmFullScreenActivity,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                // Stop alarm
                val notificationManager =
                    activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.cancel(activity.alarmId)
                activity.stopAlarmSound()
                activity.vibrator?.cancel()
                activity.finish()
            }

            else -> {
                // Snooze for five minutes
                activity.stopAlarmSound()
                activity.vibrator?.cancel()

                val alarmManager = activity.getSystemService(
                    Context.ALARM_SERVICE
                ) as AlarmManager
                val snoozeIntent = Intent(activity, AlarmReceiver::class.java).apply {
                    // toInt keeps only the low 32 bits of the clock, so this id may be negative,
                    // and it is a new id rather than the original alarmId.
                    putExtra("alarm_id", System.currentTimeMillis().toInt())
                    putExtra(
                        "alarm_text",
                        "Snoozed: " + (activity.intent.getStringExtra("alarm_message")
                            ?: "Medication Reminder")
                    )
                    // Marks the snooze as a one-shot alarm, the same flag that relative alarms
                    // carry.
                    putExtra("is_relative_alarm", true)
                }
                val snoozePending = PendingIntent.getBroadcast(
                    activity,
                    System.currentTimeMillis().toInt(),
                    snoozeIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                // Fires 5 × 60 × 1000 = 300,000 ms from now, waking the device and still running
                // in idle mode.
                alarmManager.setExactAndAllowWhileIdle(
                    android.app.AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + 5 * 60 * 1000,
                    snoozePending
                )

                val notificationManager =
                    activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.cancel(activity.alarmId)
                activity.finish()
            }
        }
    }
}
