// Stand-in for MPAndroidChart (not served here): keeps what the app hands it.
package com.github.mikephil.charting.utils;

import android.view.View;

/**
 * The chart's content area and how far its content is panned along x, in pixels.
 */
public class ViewPortHandler {
    private float contentWidth;
    private float transX;

    public void setChartDimens(float width) {
        this.contentWidth = width;
    }

    public boolean hasChartDimens() {
        return contentWidth > 0;
    }

    public float contentWidth() {
        return contentWidth;
    }

    public float getTransX() {
        return transX;
    }

    /**
     * Pans the content so that the pixel point pts comes to the left edge, and redraws the view.
     */
    public void centerViewPort(float[] pts, View view) {
        transX -= pts[0];
        view.invalidate();
    }
}
