/*
 * Runnable that shows a short toast for a failed save with the exception message appended: kind 0
 * reports a note, and any other kind reports data.
 */
package app.callbacks;

import android.widget.Toast;

import com.peltario.MainActivity;

public final class SaveErrorRunnable implements Runnable {
    public final int kind;
    public final MainActivity activity;
    public final Exception error;

    public SaveErrorRunnable(MainActivity activity, Exception error, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.error = error;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                MainActivity activity = this.activity;
                Exception error = this.error;
                // error must not be null because getMessage is called on it; a null message is
                // printed as the word null.
                Toast.makeText(activity, "Error saving note: " + error.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
            default: {
                MainActivity activity = this.activity;
                Exception error = this.error;
                Toast.makeText(activity, "Error saving data: " + error.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
        }
    }
}
