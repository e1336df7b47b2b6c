package app.callbacks

import com.peltario.MainActivity
import app.symptom.data.SymptomEntry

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
