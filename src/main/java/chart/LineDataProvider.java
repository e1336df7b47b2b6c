/*
 * Provider contract that adds line data to the visible X-range queries.
 */
package chart;

import com.github.mikephil.charting.data.LineData;

public interface LineDataProvider extends XRangeDataProvider
{
    LineData getLineData();
}
