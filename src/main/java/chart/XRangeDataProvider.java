package chart;

/**
 * Redeclaring getData narrows the return: d_2 must subclass i_2.
 */
public interface XRangeDataProvider extends ChartDataProvider
{
    com.github.mikephil.charting.data.BarLineScatterCandleBubbleData getData();
    float getHighestVisibleX();
    float getLowestVisibleX();
}
