package animation;

import android.view.View;

import u1.d_2;
import u1.f_2;
import u1.h_2;

/**
 * Shared state for a pooled task that converts one point.
 */
public abstract class PointAnimationBase extends d_2 implements Runnable
{

    public float pointX;
    public float pointY;
    public float[] pointBuffer;
    public f_2 converter;
    public View view;
    public h_2 transformer;

}
