/*
 * Handles the buttons of GraphActivity by action. Action 0 opens a date picker, 1 passes
 * GraphLoadContinuation to ChecksKt.launch with the activity's lifecycle scope, and any other
 * value closes the activity.
 */
package app.callbacks;

import android.app.DatePickerDialog;
import android.view.View;

import com.peltario.GraphActivity;

import java.util.Calendar;

import textlines.ChecksKt;

public final class GraphClickListener implements View.OnClickListener {
    public final int action;
    public final GraphActivity activity;

    public GraphClickListener(GraphActivity graphActivity, int action) {
        this.action = action;
        this.activity = graphActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        GraphActivity graphActivity = this.activity;
        int action = this.action;
        int offset = GraphActivity.DEFAULT_OFFSET;
        switch (action) {
            case 0:
                ChecksKt.checkNotNullParameter(graphActivity, "this$0");
                Calendar calendar = graphActivity.calendar;
                // The picker starts on the date held in the activity's calendar. A chosen date
                // goes through DateSetListener mode 0, which only stores it and updates the button
                // text, so the graph changes only after action 1 runs.
                new DatePickerDialog(graphActivity, new DateSetListener(graphActivity, 0), calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
                return;
            case 1:
                ChecksKt.checkNotNullParameter(graphActivity, "this$0");
                ChecksKt.launch(ChecksKt.getLifecycleScope(graphActivity), null, new GraphLoadContinuation(graphActivity, null), 3);
                return;
            default:
                ChecksKt.checkNotNullParameter(graphActivity, "this$0");
                graphActivity.finish();
                return;
        }
    }
}
