package app.callbacks

import com.peltario.MainActivity
import app.symptom.data.SymptomEntry
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Stores the entry and reports the outcome on the UI thread
internal suspend fun MainActivity.runMainStartup(entry: SymptomEntry) {
    // The insert runs in the caller's coroutine context. Only the result reporting moves to the UI
    // thread. Mode 0 marks the startup path.
    try {
        stateHolder.value.symptomDao().insertEntry(entry)
        runOnUiThread(SaveResultRunnable(this, 0))
    } catch (error: Exception) {
        val helper = SaveErrorRunnable(this, error, 0)
        runOnUiThread(helper)
    }
}

// Launched from Java: runs runMainStartup in the launching coroutine
class MainStartupContinuation(
    private val activity: MainActivity,
    private val entry: SymptomEntry,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.runMainStartup(entry)
}
