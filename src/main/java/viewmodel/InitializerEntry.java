package viewmodel;

import androidx.lifecycle.l0_2;

import d3.l_2;

public final class InitializerEntry
{
    public final Class clazz;
    public final l_2 initializer;

    /**
     * The initializer is always l0_2.c; only the class varies.
     */
    public InitializerEntry(Class clazz) {
        l0_2 defaultInitializer = l0_2.c;
        this.clazz = clazz;
        this.initializer = defaultInitializer;
    }
}
