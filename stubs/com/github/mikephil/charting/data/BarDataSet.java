// Stand-in for MPAndroidChart (not served here): keeps what the app hands it.
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {

    public BarDataSet(List<BarEntry> values, String label) {
        super(values, label);
    }

    // Bar borders are only drawn, which the stand-in does not do.
    public void setBarBorderWidth(float width) {
    }

    public void setBarBorderColor(int color) {
    }
}
