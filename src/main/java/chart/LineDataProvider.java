package chart;

import m1.m_2;

/**
 * Adds line data on top of the visible X range.
 */
public interface LineDataProvider extends XRangeDataProvider
{
    m_2 getLineData();
}
