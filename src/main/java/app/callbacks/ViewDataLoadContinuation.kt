package app.callbacks

import com.peltario.ViewDataActivity
import app.ui.MultiTaskRunnable
import java.util.Calendar
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The first and last millisecond of the calendar's day, for queryBetween (also the graph's day)
internal fun dayBounds(calendar: Calendar): Pair<Long, Long> {
    // Works on a copy, so the activity's selected calendar is not changed.
    val startOfDay = Calendar.getInstance().apply {
        timeInMillis = calendar.timeInMillis
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
    // The inclusive end of 23:59:59.999 means entries from the day's last second are still
    // returned.
    val endOfDay = Calendar.getInstance().apply {
        timeInMillis = calendar.timeInMillis
        set(Calendar.HOUR_OF_DAY, 23)
        set(Calendar.MINUTE, 59)
        set(Calendar.SECOND, 59)
        set(Calendar.MILLISECOND, 999)
    }
    return Pair(startOfDay.timeInMillis, endOfDay.timeInMillis)
}

// Loads all entries of the selected day and hands them to the UI thread
internal suspend fun ViewDataActivity.loadViewData() {
    try {
        val (startOfDay, endOfDay) = dayBounds(calendar)
        val entries = database.value.symptomDao()
            .queryBetween(startOfDay, endOfDay)
        // Code 6 carries the loaded entries and code 7 the error.
        runOnUiThread(MultiTaskRunnable(this, 6, entries))
    } catch (error: Exception) {
        runOnUiThread(MultiTaskRunnable(this, 7, error))
    }
}

// Launched from Java: runs loadViewData in the launching coroutine
class ViewDataLoadContinuation(
    private val activity: ViewDataActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.loadViewData()
}
