package app.callbacks

import com.peltario.ExportActivity
import java.util.Date

// Writes all entries, newest first, to a timestamped export file
internal suspend fun ExportActivity.packer() {
    try {
        val entries = stateHolder.value.symptomDao().getAllEntries()

        // An empty store reports status 1 and writes no file.
        if (entries.isEmpty()) {
            runOnUiThread(ExportStatusRunnable(this, 1))
            return
        }

        val fileName = "PeltaRio_" + timestampFormat.format(Date()) + ".txt"
        val success = writeCsv(entries, fileName)

        // A false result from writeCsv reaches the UI here, not as an exception.
        runOnUiThread(ExportResultRunnable(success, this, fileName, 0))
    } catch (error: Exception) {
        runOnUiThread(ExportErrorRunnable(this, error, 1))
    }
}
