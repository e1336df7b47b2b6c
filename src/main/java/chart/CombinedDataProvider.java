package chart;

import com.github.mikephil.charting.data.CombinedData;

import chart.BarDataProvider;

/**
 * One implementation answers line, bar and visible X-range queries together.
 */
public interface CombinedDataProvider extends LineDataProvider, BarDataProvider, XRangeDataProvider {
    CombinedData getCombinedData();
}
