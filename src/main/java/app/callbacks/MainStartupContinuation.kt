package app.callbacks

import com.peltario.MainActivity
import app.symptom.data.SymptomEntry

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
