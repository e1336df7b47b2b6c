/*
 * Reports the outcome of an export or import with a toast. In mode 0 the payload is the exported
 * file text shown after File:, and success chooses between a long success toast that also closes
 * the activity and a short failure toast. In any other mode the payload is the list of imported
 * entries, and its size goes into a long toast. There the flag only chooses the wording: replaced
 * existing data when true, entries added when false.
 */
package app.callbacks;

import android.widget.Toast;

import com.peltario.ExportActivity;
import com.peltario.R;

import java.util.List;

public final class ExportResultRunnable implements Runnable {
    public final int mode;
    public final ExportActivity activity;
    public final Object payload;
    public final boolean success;

    public ExportResultRunnable(boolean success, ExportActivity exportActivity, Object payload, int mode) {
        this.mode = mode;
        this.success = success;
        this.activity = exportActivity;
        this.payload = payload;
    }

    @Override // java.lang.Runnable
    public final void run() {
        StringBuilder sb;
        String str;
        switch (this.mode) {
            case 0:
                if (this.success) {
                    Toast.makeText(this.activity, this.activity.getString(R.string.export_successful) + "\nFile: " + ((String) this.payload), 1).show();
                    this.activity.finish();
                    return;
                }
                // Leaving the switch here falls through to the short export-failed toast after it.
                // The default branch always returns before reaching that toast.
                break;
            default:
                int size = ((List) this.payload).size();
                if (this.success) {
                    sb = new StringBuilder();
                    sb.append(this.activity.getString(R.string.import_successful));
                    sb.append(" (");
                    sb.append(size);
                    str = " entries, replaced existing data)";
                } else {
                    sb = new StringBuilder();
                    sb.append(this.activity.getString(R.string.import_successful));
                    sb.append(" (");
                    sb.append(size);
                    str = " entries added)";
                }
                sb.append(str);
                Toast.makeText(this.activity, sb.toString(), 1).show();
                return;
        }
        Toast.makeText(this.activity, this.activity.getString(R.string.export_failed), 0).show();
    }
}
