/*
 * Shared state for pooled chart runnables: a point in value coordinates, a two-slot scratch
 * buffer, and the transformer, view and viewport handler that act on that point.
 */
package animation;

import android.view.View;

import com.github.mikephil.charting.utils.ObjectPool.Poolable;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class PointAnimationBase extends Poolable implements Runnable
{

    public float pointX;
    public float pointY;
    public float[] pointBuffer;
    public Transformer transformer;
    public View view;
    public ViewPortHandler viewPortHandler;

}
