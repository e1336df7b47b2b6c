package animation;

import android.view.View;

import u1.d_2;
import u1.e_2;
import u1.f_2;
import u1.h_2;

public final class PointAnimationTask extends PointAnimationBase
{
    /**
     * Shared pool of tasks, created with 2 and an all-null template.
     */
    public static final e_2 pool;

    @Override
    public final d_2 a() {
        // New instance with the same point, converter, transformer and view.
        return new PointAnimationTask(this.transformer, this.pointX, this.pointY, this.converter, this.view);
    }

    @Override
    public final void run() {
        // The point is rewritten on each run because the conversion works in place.
        float[] pointBuffer = this.pointBuffer;
        pointBuffer[0] = this.pointX;
        pointBuffer[1] = this.pointY;
        this.converter.d(this.pointBuffer);
        this.transformer.a(this.pointBuffer, this.view);
        // The task goes back to the pool after it runs, so a caller must not reuse it afterwards.
        pool.c(this);
    }

    static {
        PointAnimationTask template = new PointAnimationTask(null, 0.0F, 0.0F, null, null);
        pool = e_2.a(2, template);
        pool.f = 0.5F;
    }

    public PointAnimationTask(h_2 transformer, float pointX, float pointY, f_2 converter, View view) {
        this.pointBuffer = new float[2];
        this.transformer = transformer;
        this.pointX = pointX;
        this.pointY = pointY;
        this.converter = converter;
        this.view = view;
    }
}
