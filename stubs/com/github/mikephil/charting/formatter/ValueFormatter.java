// Stand-in for MPAndroidChart (not served here): keeps what the app hands it.
package com.github.mikephil.charting.formatter;

/**
 * Turns an axis value into its label.
 */
public abstract class ValueFormatter {

    public abstract String getFormattedValue(float value);
}
