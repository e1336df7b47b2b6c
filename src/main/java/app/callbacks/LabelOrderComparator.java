/*
 * Orders label strings by a fixed rank table; FunctionComparator wraps it for sorting. The two
 * shared instances differ only in where labels outside the table land. PRIMARY_ORDER places them
 * between the second listed label and PATCH, while ALTERNATE_ORDER places them after all three.
 * The rank map is rebuilt on every comparison.
 */
package app.callbacks;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import textlines.ChecksKt;

public final class LabelOrderComparator extends Lambda implements Function2 {
    /**
     * Mode 0 gives the first two table labels ranks 0 and 1, unknown labels 98 and PATCH 99. For
     * example, an unknown label against PATCH compares 98 with 99, a negative result, so the
     * unknown label sorts first.
     */
    public static final LabelOrderComparator PRIMARY_ORDER = new LabelOrderComparator(0);
    /**
     * Mode 1 gives PATCH rank 2 and unknown labels 100. The same pair then compares 100 with 2, a
     * positive result, so PATCH sorts first.
     */
    public static final LabelOrderComparator ALTERNATE_ORDER = new LabelOrderComparator(1);
    public final int mode;

    public LabelOrderComparator(int mode) {
        // The 2 passed to Lambda is the arity, matching the two arguments invoke takes.
        super(2);
        this.mode = mode;
    }

    // Compares by the rank of each known label; unknown labels share one fixed rank, equal ranks compare by name.
    public final Integer compareLabels(String label, String otherLabel) {
        switch (this.mode) {
            case 0: {
                Map ranks = MapsKt.mapOf(new Pair("SINAMET", 0), new Pair("SINAMET+", 1), new Pair("PATCH", 99));
                Integer firstRank = (Integer) ranks.get(label);
                int firstValue = firstRank != null ? firstRank.intValue() : 98;
                Integer secondRank = (Integer) ranks.get(otherLabel);
                int secondValue = secondRank != null ? secondRank.intValue() : 98;
                int result;
                if (firstValue != secondValue) {
                    result = ChecksKt.compareValues(Integer.valueOf(firstValue), Integer.valueOf(secondValue));
                } else {
                    // Labels must be non-null: a null label tied with another label throws
                    // NullPointerException. The lookup is case-sensitive, so "sinamet" ranks as
                    // unknown.
                    ChecksKt.checkNotNull(otherLabel);
                    result = label.compareTo(otherLabel);
                }
                return Integer.valueOf(result);
            }
            default: {
                Map ranks = MapsKt.mapOf(new Pair("SINAMET", 0), new Pair("SINAMET+", 1), new Pair("PATCH", 2));
                Integer firstRank = (Integer) ranks.get(label);
                int firstValue = firstRank != null ? firstRank.intValue() : 100;
                Integer secondRank = (Integer) ranks.get(otherLabel);
                int secondValue = secondRank != null ? secondRank.intValue() : 100;
                int result;
                if (firstValue != secondValue) {
                    result = ChecksKt.compareValues(Integer.valueOf(firstValue), Integer.valueOf(secondValue));
                } else {
                    ChecksKt.checkNotNull(otherLabel);
                    result = label.compareTo(otherLabel);
                }
                return Integer.valueOf(result);
            }
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        switch (this.mode) {
            // Both arguments are cast to String, so any other element type fails with
            // ClassCastException before ranking.
            case 0:
                return compareLabels((String) first, (String) second);
            default:
                return compareLabels((String) first, (String) second);
        }
    }
}
