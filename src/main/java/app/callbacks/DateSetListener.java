/*
 * Writes the date chosen in a DatePickerDialog back into the calendar of the activity that opened
 * it. With action 0 the host must be a GraphActivity: the date is stored and shown on its
 * select-date button, and no data is reloaded. With any other action the host must be a
 * ViewDataActivity: the date is stored, its labels are refreshed and ViewDataLoadContinuation is
 * passed to ChecksKt.launch with the activity's lifecycle scope. A host of the wrong type fails
 * with ClassCastException at the cast.
 */
package app.callbacks;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.peltario.GraphActivity;
import com.peltario.ViewDataActivity;

import java.util.Calendar;

import androidx.appcompat.app.AppCompatActivity;
import textlines.ChecksKt;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final int action;
    public final AppCompatActivity host;

    public DateSetListener(AppCompatActivity activityHost, int action) {
        this.action = action;
        this.host = activityHost;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        AppCompatActivity activityHost = this.host;
        int action = this.action;
        switch (action) {
            case 0:
                GraphActivity graphActivity = (GraphActivity) activityHost;
                int offset = GraphActivity.DEFAULT_OFFSET;
                ChecksKt.checkNotNullParameter(graphActivity, "this$0");
                Calendar calendar = graphActivity.calendar;
                // The picker's month is
                // zero-based like Calendar's, so it is stored unchanged. The time of day is left
                // as it was.
                calendar.set(Calendar.YEAR, year);
                calendar.set(Calendar.MONTH, month);
                calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // The calendar already holds the new date before this field is checked. A null
                // button therefore still leaves the date stored, and the branch then ends in an
                // exception, since it cannot return normally.
                TextView button = graphActivity.selectDateButton;
                if (button != null) {
                    button.setText(graphActivity.dateFormat.format(calendar.getTime()));
                    return;
                } else {
                    ChecksKt.throwUninitializedPropertyAccessException("btnSelectDate");
                    throw null;
                }
            default:
                ViewDataActivity viewDataActivity = (ViewDataActivity) activityHost;
                int state = ViewDataActivity.DEFAULT_STATE;
                ChecksKt.checkNotNullParameter(viewDataActivity, "this$0");
                Calendar calendar2 = viewDataActivity.calendar;
                calendar2.set(Calendar.YEAR, year);
                calendar2.set(Calendar.MONTH, month);
                calendar2.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // The labels are updated before the load is launched, and both steps run after the
                // calendar holds the new date.
                viewDataActivity.updateDateLabels();
                ChecksKt.launch(ChecksKt.getLifecycleScope(viewDataActivity), null, new ViewDataLoadContinuation(viewDataActivity, null), 3);
                return;
        }
    }
}
