/*
 * Pooled runnable that moves a chart viewport so that one data point sits at its center. run
 * copies the point into pointBuffer, converts it to pixels in place with the transformer, centers
 * the viewport handler on those pixels for the view, and then returns itself to the shared pool.
 * instantiate lets the pool make new instances by copying a template's fields.
 */
package animation;

import android.view.View;

import com.github.mikephil.charting.utils.ObjectPool.Poolable;
import com.github.mikephil.charting.utils.ObjectPool;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public final class PointAnimationTask extends PointAnimationBase
{
    public static final ObjectPool pool;

    @Override
    public final Poolable instantiate() {
        // New instance with the same point, transformer, viewPortHandler and view.
        return new PointAnimationTask(this.viewPortHandler, this.pointX, this.pointY, this.transformer, this.view);
    }

    @Override
    public final void run() {
        float[] pointBuffer = this.pointBuffer;
        pointBuffer[0] = this.pointX;
        pointBuffer[1] = this.pointY;
        this.transformer.pointValuesToPixel(this.pointBuffer);
        this.viewPortHandler.centerViewPort(this.pointBuffer, this.view);
        // Recycling comes last because a pooled instance can be handed out again, and its fields
        // and buffer reused, as soon as it is back in the pool.
        pool.recycle(this);
    }

    static {
        // The template has null collaborators, so any instance the pool copies from it has them
        // too until its fields are set.
        PointAnimationTask template = new PointAnimationTask(null, 0.0F, 0.0F, null, null);
        pool = ObjectPool.create(2, template);
        pool.replenishPercentage = 0.5F;
    }

    public PointAnimationTask(ViewPortHandler viewPortHandler, float pointX, float pointY, Transformer transformer, View view) {
        this.pointBuffer = new float[2];
        this.viewPortHandler = viewPortHandler;
        this.pointX = pointX;
        this.pointY = pointY;
        this.transformer = transformer;
        this.view = view;
    }
}
