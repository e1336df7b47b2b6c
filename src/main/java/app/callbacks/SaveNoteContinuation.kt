package app.callbacks

import com.peltario.MainActivity
import app.symptom.data.SymptomEntry
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Stores the entry and reports the outcome on the UI thread
internal suspend fun MainActivity.saveNote(entry: SymptomEntry) {
    // The insert runs in the caller's coroutine context. Only the result reporting moves to the UI
    // thread. Mode 0 reports a saved note.
    try {
        database.value.symptomDao().insertEntry(entry)
        runOnUiThread(SaveResultRunnable(this, 0))
    } catch (error: Exception) {
        runOnUiThread(SaveErrorRunnable(this, error, 0))
    }
}

// Launched from Java: runs saveNote in the launching coroutine
class SaveNoteContinuation(
    private val activity: MainActivity,
    private val entry: SymptomEntry,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.saveNote(entry)
}
