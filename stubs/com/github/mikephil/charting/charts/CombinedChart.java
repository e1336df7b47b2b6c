// Stand-in for MPAndroidChart (not served here): keeps what the app hands it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import animation.PointAnimationTask;
import chart.CombinedDataProvider;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * A chart of lines and bars. It keeps its data and visible range and draws nothing more than a
 * plain View; the x moved to is kept in the view port and read back as the lowest visible x.
 */
public class CombinedChart extends View implements CombinedDataProvider {

    public enum DrawOrder { BAR, LINE }

    private final Description description = new Description();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Transformer transformer = new Transformer(viewPortHandler);
    // Moves asked for before the view has a size run once it has one.
    private final List<Runnable> pendingMoves = new ArrayList<>();
    private CombinedData data;
    private float visibleXRangeMinimum;
    private float visibleXRangeMaximum = Float.MAX_VALUE;

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return description;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setData(CombinedData data) {
        this.data = data;
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    @Override
    public CombinedData getData() {
        return data;
    }

    @Override
    public CombinedData getCombinedData() {
        return data;
    }

    @Override
    public LineData getLineData() {
        return data == null ? null : data.getLineData();
    }

    @Override
    public BarData getBarData() {
        return data == null ? null : data.getBarData();
    }

    @Override
    public float getMaxHighlightDistance() {
        return 500f;
    }

    @Override
    public int getMaxVisibleCount() {
        return 100;
    }

    // Draw order and touch handling only matter when drawn and touched, which the stand-in is not.
    public void setDrawOrder(DrawOrder[] order) {
    }

    public void setTouchEnabled(boolean enabled) {
    }

    public void setDragEnabled(boolean enabled) {
    }

    public void setScaleEnabled(boolean enabled) {
    }

    public void setScaleXEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    public void setVisibleXRangeMinimum(float minXRange) {
        this.visibleXRangeMinimum = minXRange;
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        this.visibleXRangeMaximum = maxXRange;
    }

    /**
     * Moves the left edge of the view to xValue, through a pooled task.
     */
    public void moveViewToX(float xValue) {
        PointAnimationTask task = (PointAnimationTask) PointAnimationTask.pool.get();
        task.viewPortHandler = viewPortHandler;
        task.pointX = xValue;
        task.pointY = 0f;
        task.transformer = transformer;
        task.view = this;
        if (viewPortHandler.hasChartDimens()) {
            prepareTransformer();
            task.run();
        } else {
            pendingMoves.add(task);
        }
    }

    @Override
    public float getLowestVisibleX() {
        return visibleXAt(0f);
    }

    @Override
    public float getHighestVisibleX() {
        return visibleXAt(viewPortHandler.contentWidth());
    }

    private float visibleXAt(float pixelX) {
        float[] pts = { pixelX, 0f };
        prepareTransformer();
        transformer.pixelsToValue(pts);
        return pts[0];
    }

    // The width shows the axis range, held between the visible range minimum and maximum.
    private void prepareTransformer() {
        float range = xAxis.getAxisMaximum() - xAxis.getAxisMinimum();
        range = Math.min(Math.max(range, visibleXRangeMinimum), visibleXRangeMaximum);
        transformer.prepare(xAxis.getAxisMinimum(), range);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewPortHandler.setChartDimens(w);
        if (viewPortHandler.hasChartDimens()) {
            prepareTransformer();
            for (Runnable move : pendingMoves) {
                move.run();
            }
            pendingMoves.clear();
        }
    }
}
