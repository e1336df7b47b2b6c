package androidx.lifecycle;

import kotlin.jvm.functions.Function1;

// Stands for SavedStateHandleSupport's internal initializer lambda `{ SavedStateHandlesVM() }`.
public final class l0_2 implements Function1<Object, p0_2> {
    public static final l0_2 c = new l0_2();

    @Override
    public p0_2 invoke(Object extras) {
        return new p0_2();
    }
}
