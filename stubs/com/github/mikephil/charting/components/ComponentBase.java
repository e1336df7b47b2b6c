// Stand-in for MPAndroidChart (not served here): keeps what the app hands it.
package com.github.mikephil.charting.components;

/**
 * What every chart component has: whether it is shown.
 */
public abstract class ComponentBase {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    // Text style is only drawn, which the stand-in does not do.
    public void setTextSize(float size) {
    }

    public void setTextColor(int color) {
    }
}
