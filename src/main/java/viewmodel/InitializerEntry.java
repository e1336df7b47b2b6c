/*
 * Pairs a model class with the function that builds it. InitializerViewModelFactory matches clazz
 * against the requested class and calls initializer with the creation extras.
 */
package viewmodel;

import androidx.lifecycle.SavedStateHandlesInitializer;

import kotlin.jvm.functions.Function1;

public final class InitializerEntry
{
    public final Class clazz;
    public final Function1 initializer;

    /**
     * The initializer is always SavedStateHandlesInitializer.INSTANCE; only the class varies.
     */
    public InitializerEntry(Class clazz) {
        SavedStateHandlesInitializer defaultInitializer = SavedStateHandlesInitializer.INSTANCE;
        this.clazz = clazz;
        this.initializer = defaultInitializer;
    }
}
