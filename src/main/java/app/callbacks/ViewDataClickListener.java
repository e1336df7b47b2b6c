/*
 * Handles the buttons of ViewDataActivity by action: 0 opens a date picker that starts from the
 * activity's calendar, and any other value closes the activity. The picked date goes back to the
 * same activity object, whose calendar, labels and data load are then updated by DateSetListener.
 */
package app.callbacks;

import android.app.DatePickerDialog;
import android.view.View;

import com.peltario.ViewDataActivity;

import java.util.Calendar;

import textlines.ChecksKt;

public final class ViewDataClickListener implements View.OnClickListener {
    public final int action;
    public final ViewDataActivity activity;

    public ViewDataClickListener(ViewDataActivity viewDataActivity, int action) {
        this.action = action;
        this.activity = viewDataActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ViewDataActivity viewDataActivity = this.activity;
        int action = this.action;
        int state = ViewDataActivity.DEFAULT_STATE;
        switch (action) {
            case 0:
                ChecksKt.checkNotNullParameter(viewDataActivity, "this$0");
                // The calendar is only read here to start the picker. It is not changed until a
                // date is confirmed, so cancelling leaves the current date and data as they were.
                Calendar calendar = viewDataActivity.calendar;
                // The picker and Calendar both use zero-based months,
                // so the picker opens on the stored date. DateSetListener mode 1 handles the
                // result.
                new DatePickerDialog(viewDataActivity, new DateSetListener(viewDataActivity, 1), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                return;
            default:
                ChecksKt.checkNotNullParameter(viewDataActivity, "this$0");
                viewDataActivity.finish();
                return;
        }
    }
}
