package app.callbacks

import com.peltario.ExportActivity

// Removes every stored entry and reports the outcome on the UI thread
internal suspend fun ExportActivity.deleteAllEntries() {
    try {
        // Removes every entry. Success reports status 0, and a failure reports error code 0.
        stateHolder.value.symptomDao().deleteAll()
        runOnUiThread(ExportStatusRunnable(this, 0))
    } catch (error: Exception) {
        runOnUiThread(ExportErrorRunnable(this, error, 0))
    }
}
