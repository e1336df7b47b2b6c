/*
 * Turns chart axis values into clock text for GraphActivity, using that activity's timeFormat and
 * a base time in epoch milliseconds fixed at construction.
 */
package app.callbacks;

import com.peltario.GraphActivity;

import java.util.Date;

import textlines.ChecksKt;

public final class TimeAxisFormatter extends com.github.mikephil.charting.formatter.ValueFormatter {
    public final long baseTime;
    public final GraphActivity activity;

    public TimeAxisFormatter(long baseTime, GraphActivity graphActivity) {
        this.baseTime = baseTime;
        this.activity = graphActivity;
    }

    // The axis value is the number of hours after the base time.
    @Override // ValueFormatter
    public final String getFormattedValue(float value) {
        // An hour is 3,600,000 ms, so a value of 2.5 maps to baseTime plus 9,000,000. Negative
        // values give times before the base.
        long timeInMillis = this.baseTime + ((long) (value * 1000 * 60.0f * 60.0f));
        String format = this.activity.timeFormat.format(new Date(timeInMillis));
        ChecksKt.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }
}
