// Stand-in for MPAndroidChart (not served here): keeps what the app hands it.
package com.github.mikephil.charting.utils;

/**
 * Maps x values to pixels of the view port and back; y is left as it is, the chart pans along x only.
 */
public class Transformer {
    private final ViewPortHandler viewPortHandler;
    private float xChartMin;
    private float scaleX = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

    /**
     * The content width shows deltaX units, starting at xChartMin when not panned.
     */
    public void prepare(float xChartMin, float deltaX) {
        this.xChartMin = xChartMin;
        this.scaleX = viewPortHandler.contentWidth() / deltaX;
    }

    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i < pts.length; i += 2) {
            pts[i] = (pts[i] - xChartMin) * scaleX + viewPortHandler.getTransX();
        }
    }

    public void pixelsToValue(float[] pixels) {
        for (int i = 0; i < pixels.length; i += 2) {
            pixels[i] = (pixels[i] - viewPortHandler.getTransX()) / scaleX + xChartMin;
        }
    }
}
