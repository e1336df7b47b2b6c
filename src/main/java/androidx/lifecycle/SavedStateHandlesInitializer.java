/*
 * Builds a new SavedStateHandlesViewModel on each invoke and ignores the extras argument; the
 * class holds no state, so the single INSTANCE can be shared by every caller.
 */
package androidx.lifecycle;

import kotlin.jvm.functions.Function1;

// Stands for SavedStateHandleSupport's internal initializer lambda `{ SavedStateHandlesVM() }`.
public final class SavedStateHandlesInitializer implements Function1<Object, SavedStateHandlesViewModel> {
    public static final SavedStateHandlesInitializer INSTANCE = new SavedStateHandlesInitializer();

    @Override
    public SavedStateHandlesViewModel invoke(Object extras) {
        return new SavedStateHandlesViewModel();
    }
}
