package chart;

/**
 * Redeclaring getData narrows the return: d_2 must subclass i_2.
 */
public interface XRangeDataProvider extends ChartDataProvider
{
    m1.d_2 getData();
    float getHighestVisibleX();
    float getLowestVisibleX();
}
