package app.callbacks

import com.peltario.ExportActivity
import java.util.Date
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Writes all entries, newest first, to a timestamped export file
internal suspend fun ExportActivity.exportEntries() {
    try {
        val entries = database.value.symptomDao().getAllEntries()

        // An empty store reports status 1 and writes no file.
        if (entries.isEmpty()) {
            runOnUiThread(ExportToastRunnable(this, 1))
            return
        }

        val fileName = "PeltaRio_" + timestampFormat.format(Date()) + ".txt"
        val success = ExportActivity.writeExportFile(this, entries, fileName)

        // A false result from writeExportFile reaches the UI here, not as an exception.
        runOnUiThread(ExportResultRunnable(success, this, fileName, 0))
    } catch (error: Exception) {
        runOnUiThread(ErrorToastRunnable(this, error, 1))
    }
}

// Launched from Java: runs exportEntries in the launching coroutine
class ExportEntriesContinuation(
    private val activity: ExportActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.exportEntries()
}
