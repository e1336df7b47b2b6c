package viewmodel;

import androidx.lifecycle.l0_2;

import kotlin.jvm.functions.Function1;

public final class InitializerEntry
{
    public final Class clazz;
    public final Function1 initializer;

    /**
     * The initializer is always l0_2.c; only the class varies.
     */
    public InitializerEntry(Class clazz) {
        l0_2 defaultInitializer = l0_2.c;
        this.clazz = clazz;
        this.initializer = defaultInitializer;
    }
}
