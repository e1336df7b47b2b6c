package chart;

import m1.j_2;

import chart.a_2;

/**
 * One implementation answers line, a_2 and visible X-range queries together.
 */
public interface CombinedDataProvider extends LineDataProvider, a_2, XRangeDataProvider {
    j_2 getCombinedData();
}
