/*
 * Basic chart contract: its data, its maximum highlight distance and its maximum visible count.
 */
package chart;

import com.github.mikephil.charting.data.ChartData;

public interface ChartDataProvider {
    ChartData getData();
    float getMaxHighlightDistance();
    int getMaxVisibleCount();
}
