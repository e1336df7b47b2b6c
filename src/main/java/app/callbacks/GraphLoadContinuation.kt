package app.callbacks

import com.peltario.GraphActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Loads the entries of the chosen day and draws them on the UI thread
class GraphLoadContinuation(
    private val activity: GraphActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val (startOfDay, endOfDay) = dayBounds(activity.calendar)
        val entries = activity.dao.queryBetween(startOfDay, endOfDay)
        activity.runOnUiThread { GraphActivity.renderGraph(activity, entries, startOfDay) }
    }
}
