// Stand-in for MPAndroidChart (not served here): keeps what the app hands it.
package com.github.mikephil.charting.components;

public abstract class ComponentBase {

    // Whether it is shown and its text style are only drawn, which the stand-in does not do.
    public void setEnabled(boolean enabled) {
    }

    public void setTextSize(float size) {
    }

    public void setTextColor(int color) {
    }
}
