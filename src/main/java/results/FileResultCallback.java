package results;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

import com.peltario.ExportActivity;

/**
 * Receives the document picked in the file picker; a null uri means the picker was cancelled.
 */
public final class FileResultCallback implements ActivityResultCallback<Uri> {
    public final ExportActivity activity;

    public FileResultCallback(ExportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Uri uri) {
        if (uri != null) {
            activity.showImportDialog(uri);
        }
    }
}
