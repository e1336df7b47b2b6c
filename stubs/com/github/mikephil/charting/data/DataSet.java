// Stand-in for MPAndroidChart (not served here): keeps what the app hands it.
package com.github.mikephil.charting.data;

import java.util.List;

/**
 * A labelled list of entries drawn in one colour.
 */
public abstract class DataSet<T extends Entry> {
    private final List<T> values;
    private final String label;
    private int color;

    public DataSet(List<T> values, String label) {
        this.values = values;
        this.label = label;
    }

    public List<T> getValues() {
        return values;
    }

    public int getEntryCount() {
        return values.size();
    }

    public T getEntryForIndex(int index) {
        return values.get(index);
    }

    public String getLabel() {
        return label;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    // Value text is only drawn, which the stand-in does not do.
    public void setDrawValues(boolean enabled) {
    }

    public void setValueTextSize(float size) {
    }
}
