// Stand-in for MPAndroidChart (not served here): keeps what the app hands it.
package com.github.mikephil.charting.utils;

import java.util.Arrays;

/**
 * A pool of reusable objects, refilled from a template when it runs empty.
 */
public class ObjectPool {

    /**
     * An object that a pool can hold: it makes new ones like itself.
     */
    public abstract static class Poolable {
        protected abstract Poolable instantiate();
    }

    /** Share of the capacity made anew each time the pool runs empty. */
    public float replenishPercentage = 1f;
    private final Poolable template;
    private Poolable[] objects;
    private int count;

    private ObjectPool(int capacity, Poolable template) {
        this.template = template;
        this.objects = new Poolable[capacity];
        replenish();
    }

    public static ObjectPool create(int capacity, Poolable template) {
        return new ObjectPool(capacity, template);
    }

    public synchronized Poolable get() {
        if (count == 0) {
            replenish();
        }
        Poolable object = objects[--count];
        objects[count] = null;
        return object;
    }

    public synchronized void recycle(Poolable object) {
        if (count == objects.length) {
            objects = Arrays.copyOf(objects, objects.length * 2);
        }
        objects[count++] = object;
    }

    private void replenish() {
        int made = Math.max(1, (int) (objects.length * replenishPercentage));
        for (int i = 0; i < made; i++) {
            objects[count++] = template.instantiate();
        }
    }
}
