package chart;

/**
 * Redeclaring getData narrows the return: BarLineScatterCandleBubbleData must subclass ChartData.
 */
public interface XRangeDataProvider extends ChartDataProvider
{
    com.github.mikephil.charting.data.BarLineScatterCandleBubbleData getData();
    float getHighestVisibleX();
    float getLowestVisibleX();
}
