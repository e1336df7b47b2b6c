/*
 * Runnable that confirms a successful save with a short toast, then clears the activity's
 * selections. Kind 0 shows a fixed note text; any other kind shows the data_saved string.
 */
package app.callbacks;

import android.widget.Toast;

import com.peltario.MainActivity;
import com.peltario.R;

public final class SaveResultRunnable implements Runnable {
    public final int kind;
    public final MainActivity activity;

    public SaveResultRunnable(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                MainActivity activity = this.activity;
                Toast.makeText(activity, "Note saved successfully", Toast.LENGTH_SHORT).show();
                // Both kinds clear the selections after the toast; only the message differs.
                MainActivity.clearSelections(activity);
                return;
            }
            default: {
                MainActivity activity = this.activity;
                Toast.makeText(activity, activity.getString(R.string.data_saved), Toast.LENGTH_SHORT).show();
                MainActivity.clearSelections(activity);
                return;
            }
        }
    }
}
