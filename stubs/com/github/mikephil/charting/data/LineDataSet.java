// Stand-in for MPAndroidChart (not served here): keeps what the app hands it.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {
    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    // Line width and circles are only drawn, which the stand-in does not do.
    public void setLineWidth(float width) {
    }

    public void setDrawCircles(boolean enabled) {
    }

    public void setCircleColor(int color) {
    }

    public void setCircleRadius(float radius) {
    }
}
