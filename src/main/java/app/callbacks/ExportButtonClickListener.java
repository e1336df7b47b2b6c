/*
 * Click handler for ExportActivity whose action code picks one of six responses: an import-source
 * dialog, a background export, opening the graph view, opening the data view, closing the
 * activity, or a clear-data confirmation. Each dialog button hands ExportDialogListener its own
 * code: 1 and 2 for the two import choices and 0 for confirmed clearing.
 */
package app.callbacks;

import android.content.Intent;
import android.view.View;

import textlines.ChecksKt;

import com.peltario.ExportActivity;
import com.peltario.GraphActivity;
import com.peltario.R;
import com.peltario.ViewDataActivity;

import androidx.appcompat.app.AlertDialog;

public final class ExportButtonClickListener implements View.OnClickListener {

    public final int action;
    public final ExportActivity activity;

    public ExportButtonClickListener(ExportActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Any code other than 0 to 4 falls through to the clear-data confirmation.
        switch (action) {
            case 0: {
                ExportActivity activity = this.activity;
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("Import Data");
                builder.setMessage("Choose how to select your PeltaRio file:");

                builder.setPositiveButton("Browse PeltaRio Files", new ExportDialogListener(activity, 1));
                builder.setNegativeButton("Browse All Files", new ExportDialogListener(activity, 2));
                // Cancel has no listener, so it only closes the dialog.
                builder.setNeutralButton("Cancel", null);
                builder.show();
                return;
            }
            case 1: {
                ExportActivity activity = this.activity;
                // The export itself runs in ExportEntriesContinuation, launched through the
                // activity's lifecycle scope rather than performed inside onClick.
                ChecksKt.launch(
                        ChecksKt.getLifecycleScope(activity),
                        null,
                        new ExportEntriesContinuation(activity, null),
                        3
                );
                return;
            }
            case 2: {
                ExportActivity activity = this.activity;
                activity.startActivity(new Intent(activity, GraphActivity.class));
                return;
            }
            case 3: {
                ExportActivity activity = this.activity;
                activity.startActivity(new Intent(activity, ViewDataActivity.class));
                return;
            }
            case 4: {
                ExportActivity activity = this.activity;
                activity.finish();
                return;
            }
            default: {
                ExportActivity activity = this.activity;
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle(activity.getString(R.string.clear_data));
                builder.setMessage(activity.getString(R.string.clear_data_confirm));
                builder.setPositiveButton(activity.getString(R.string.yes), new ExportDialogListener(activity, 0));
                // No has a null listener, so the dialog closes and no clearing listener runs.
                builder.setNegativeButton(activity.getString(R.string.no), null);
                builder.show();
                return;
            }
        }
    }

}
