// Stand-in for MPAndroidChart (not served here): keeps what the app hands it.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
