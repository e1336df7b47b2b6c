package app.callbacks

import com.peltario.ExportActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Removes every stored entry and reports the outcome on the UI thread
internal suspend fun ExportActivity.deleteAllEntries() {
    try {
        // Removes every entry. Success reports status 0, and a failure reports error code 0.
        database.value.symptomDao().deleteAll()
        runOnUiThread(ExportToastRunnable(this, 0))
    } catch (error: Exception) {
        runOnUiThread(ErrorToastRunnable(this, error, 0))
    }
}

// Launched from Java: runs deleteAllEntries in the launching coroutine
class ClearDataContinuation(
    private val activity: ExportActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.deleteAllEntries()
}
