/*
 * Shows a short toast (duration 0) that names which ExportActivity operation failed, followed by
 * the exception's message. Mode 0 is for clearing data, 1 for export, and any other value for
 * import. Because string concatenation is used, a null message appears as the word null.
 */
package app.callbacks;

import android.widget.Toast;

import com.peltario.ExportActivity;
import com.peltario.R;

public final class ErrorToastRunnable implements Runnable {
    public final int mode;
    public final Exception error;
    public final ExportActivity activity;

    public ErrorToastRunnable(ExportActivity exportActivity, Exception error, int mode) {
        this.mode = mode;
        this.activity = exportActivity;
        this.error = error;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                Toast.makeText(this.activity, "Error clearing data: " + this.error.getMessage(), 0).show();
                return;
            case 1:
                Toast.makeText(this.activity, "Export error: " + this.error.getMessage(), 0).show();
                return;
            default:
                Toast.makeText(this.activity, this.activity.getString(R.string.import_failed) + ": " + this.error.getMessage(), 0).show();
                return;
        }
    }
}
