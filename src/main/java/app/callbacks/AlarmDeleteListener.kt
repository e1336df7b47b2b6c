/*
 * Deletes an alarm when its list row is long-pressed. It cancels the alarm's scheduled broadcast,
 * removes the alarm from the activity's list, refreshes the adapter and saves the list. The cancel
 * comes first because it needs alarmId, which is read before removeAt drops the entry.
 */
package app.callbacks

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.AdapterView
import android.widget.Toast
import com.peltario.AlarmReceiver
import com.peltario.AlarmsActivity

internal class AlarmDeleteListener(
    private val activity: AlarmsActivity
) : AdapterView.OnItemLongClickListener {
    override fun onItemLongClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long
    ): Boolean {
        val alarm = activity.alarms[position]

        val alarmManager = activity.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val intent = Intent(activity, AlarmReceiver::class.java)
        // Request code alarmId and the AlarmReceiver component match the pending intent made when
        // the alarm was scheduled. Extras take no part in that match, so this bare intent is
        // enough.
        val pendingIntent = PendingIntent.getBroadcast(
            activity,
            alarm.alarmId,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        alarmManager.cancel(pendingIntent)

        activity.alarms.removeAt(position)
        activity.alarmsAdapter.notifyDataSetChanged()
        activity.saveAlarms()

        Toast.makeText(activity, "Alarm deleted", Toast.LENGTH_SHORT).show()
        return true
    }
}
