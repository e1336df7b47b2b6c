package app.callbacks

import android.net.Uri
import app.symptom.data.SymptomEntry
import com.peltario.ExportActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Imports the entries of a file written by the export, replacing the stored ones or after them
class ImportEntriesContinuation(
    private val activity: ExportActivity,
    private val uri: Uri,
    private val replace: Boolean,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val entries = ExportActivity.readImportedEntries(activity, uri)
            // Nothing read: not a file of the export's format
            if (entries.isEmpty()) {
                activity.runOnUiThread(ExportToastRunnable(activity, 2))
                return
            }
            val dao = activity.database.value.symptomDao()
            if (replace) {
                dao.deleteAll()
            }
            @Suppress("UNCHECKED_CAST")
            dao.insertAll(entries as List<SymptomEntry>)
            activity.runOnUiThread(ExportResultRunnable(replace, activity, entries, 1))
        } catch (error: Exception) {
            activity.runOnUiThread(ErrorToastRunnable(activity, error, 2))
        }
    }
}
