package app.callbacks

import com.peltario.GraphActivity
import java.util.Calendar
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Loads the entries of the chosen day and draws them on the UI thread
class GraphLoadContinuation(
    private val activity: GraphActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A copy, so the activity's calendar keeps its time of day
        val startOfDay = Calendar.getInstance().apply {
            timeInMillis = activity.calendar.timeInMillis
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val endOfDay = Calendar.getInstance().apply {
            timeInMillis = activity.calendar.timeInMillis
            set(Calendar.HOUR_OF_DAY, 23)
            set(Calendar.MINUTE, 59)
            set(Calendar.SECOND, 59)
            set(Calendar.MILLISECOND, 999)
        }
        val entries = activity.dao.queryBetween(startOfDay.timeInMillis, endOfDay.timeInMillis)
        activity.runOnUiThread { GraphActivity.renderGraph(activity, entries, startOfDay.timeInMillis) }
    }
}
