// Stand-in for MPAndroidChart (not served here): keeps what the app hands it.
package com.github.mikephil.charting.data;

public class BarData extends BarLineScatterCandleBubbleData<BarDataSet> {

    // Bar width is only drawn, which the stand-in does not do.
    public void setBarWidth(float width) {
    }
}
