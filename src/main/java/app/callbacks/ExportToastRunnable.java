/*
 * Shows one of three fixed ExportActivity string resources as a short toast. Mode 0 confirms the
 * data was cleared, 1 says there is nothing to export, and any other value reports an invalid file
 * format. Each branch reads the activity field once and uses it both as the toast context and for
 * the string lookup.
 */
package app.callbacks;

import android.widget.Toast;

import com.peltario.ExportActivity;
import com.peltario.R;

public final class ExportToastRunnable implements Runnable {
    public final int mode;
    public final ExportActivity activity;

    public ExportToastRunnable(ExportActivity exportActivity, int mode) {
        this.mode = mode;
        this.activity = exportActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                ExportActivity exportActivity = this.activity;
                Toast.makeText(exportActivity, exportActivity.getString(R.string.clear_data_success), 0).show();
                return;
            case 1:
                ExportActivity exportActivity2 = this.activity;
                Toast.makeText(exportActivity2, exportActivity2.getString(R.string.no_data_to_export), 0).show();
                return;
            default:
                ExportActivity exportActivity3 = this.activity;
                Toast.makeText(exportActivity3, exportActivity3.getString(R.string.invalid_file_format), 0).show();
                return;
        }
    }
}
