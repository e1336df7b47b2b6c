package app.callbacks

import com.peltario.MainActivity
import app.symptom.data.SymptomEntry
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Stores the entry and reports the outcome on the UI thread
internal suspend fun MainActivity.runMainRetry(entry: SymptomEntry) {
    // Same as the startup save, but mode 1 lets the UI tell a retry result apart.
    try {
        stateHolder.value.symptomDao().insertEntry(entry)
        runOnUiThread(SaveResultRunnable(this, 1))
    } catch (error: Exception) {
        val helper = SaveErrorRunnable(this, error, 1)
        runOnUiThread(helper)
    }
}

// Launched from Java: runs runMainRetry in the launching coroutine
class MainRetryContinuation(
    private val activity: MainActivity,
    private val entry: SymptomEntry,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.runMainRetry(entry)
}
