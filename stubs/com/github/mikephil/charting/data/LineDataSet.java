// Stand-in for MPAndroidChart (not served here): keeps what the app hands it.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {
    private float lineWidth = 1f;
    private boolean drawCircles = true;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    public void setLineWidth(float width) {
        this.lineWidth = width;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setDrawCircles(boolean enabled) {
        this.drawCircles = enabled;
    }

    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }

    // Circle style is only drawn, which the stand-in does not do.
    public void setCircleColor(int color) {
    }

    public void setCircleRadius(float radius) {
    }
}
