/*
 * Adapts a LabelOrderComparator to java.util.Comparator so it can be passed to sorting calls. Both
 * modes do the same thing: they call the function with the two elements and convert its Integer
 * result to int. The ordering is therefore exactly that of the wrapped function, including its
 * ClassCastException for elements that are not strings.
 */
package app.callbacks;

import com.peltario.GraphActivity;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;
import textlines.ChecksKt;

public final class FunctionComparator implements Comparator {
    public final Function2 function;
    public final int mode;

    public FunctionComparator(LabelOrderComparator labelOrderComparator, int mode) {
        this.mode = mode;
        this.function = labelOrderComparator;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        switch (this.mode) {
            case 0:
                int offset = GraphActivity.DEFAULT_OFFSET;
                ChecksKt.checkNotNullParameter((Function2) this.function, "$tmp0");
                return ((Number) ((Function2) this.function).invoke(first, second)).intValue();
            default:
                int defaultOffset = GraphActivity.DEFAULT_OFFSET;
                ChecksKt.checkNotNullParameter((Function2) this.function, "$tmp0");
                return ((Number) ((Function2) this.function).invoke(first, second)).intValue();
        }
    }
}
