package app.callbacks

import com.peltario.MainActivity
import app.symptom.data.SymptomEntry
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Stores the entry and reports the outcome on the UI thread
internal suspend fun MainActivity.saveEntry(entry: SymptomEntry) {
    // Same as saving a note, but mode 1 reports saved symptom data.
    try {
        database.value.symptomDao().insertEntry(entry)
        runOnUiThread(SaveResultRunnable(this, 1))
    } catch (error: Exception) {
        runOnUiThread(SaveErrorRunnable(this, error, 1))
    }
}

// Launched from Java: runs saveEntry in the launching coroutine
class SaveEntryContinuation(
    private val activity: MainActivity,
    private val entry: SymptomEntry,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.saveEntry(entry)
}
