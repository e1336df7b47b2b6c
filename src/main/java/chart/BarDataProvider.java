package chart;

import com.github.mikephil.charting.data.BarData;

/**
 * Adds bar data on top of the visible X range.
 */
public interface BarDataProvider extends XRangeDataProvider
{
    BarData getBarData();
}
