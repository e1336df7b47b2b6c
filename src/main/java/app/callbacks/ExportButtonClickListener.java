package app.callbacks;

import android.content.Intent;
import android.view.View;

import textlines.c_2;

import com.peltario.ExportActivity;
import com.peltario.GraphActivity;
import com.peltario.R;
import com.peltario.ViewDataActivity;

import app.ui.e_2;
import app.ui.i_2;

/**
 * Action picks import, export, graph, table, close or clear.
 */
public final class ExportButtonClickListener implements View.OnClickListener {

    public final int action;
    public final ExportActivity activity;

    public ExportButtonClickListener(ExportActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                ExportActivity activity = this.activity;
                i_2 builder = new i_2(activity);
                builder.f("Import Data");
                builder.c("Choose how to select your PeltaRio file:");

                // The two browse choices differ only in the ExportDialogListener mode, 1 or 2.
                builder.e("Browse PeltaRio Files", new ExportDialogListener(activity, 1));
                builder.d("Browse All Files", new ExportDialogListener(activity, 2));
                ((e_2) builder.b).k = "Cancel";
                ((e_2) builder.b).l = null;
                builder.g();
                return;
            }
            case 1: {
                ExportActivity activity = this.activity;
                // Export runs through ExportEntriesContinuation, not on the click itself.
                c_2.y0(
                        c_2.h0(activity),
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
                // Closes only this screen.
                activity.finish();
                return;
            }
            // Nothing is cleared here; data goes only when Yes runs ExportDialogListener mode 0.
            default: {
                ExportActivity activity = this.activity;
                i_2 builder = new i_2(activity);
                builder.f(activity.getString(R.string.clear_data));
                builder.c(activity.getString(R.string.clear_data_confirm));
                builder.e(activity.getString(R.string.yes), new ExportDialogListener(activity, 0));
                builder.d(activity.getString(R.string.no), null);
                builder.g();
                return;
            }
        }
    }

}
