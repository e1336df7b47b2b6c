package chart;

import m1.i_2;

/**
 * Base contract that every chart data provider implements.
 */
public interface ChartDataProvider {
    /**
     * Sub-interfaces may redeclare this with a narrower return type.
     */
    i_2 getData();
    float getMaxHighlightDistance();
    int getMaxVisibleCount();
}
