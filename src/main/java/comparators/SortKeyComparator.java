package comparators;

import java.io.File;
import java.util.Comparator;

/**
 * Orders backup files newest first. Their names embed the export time as yyyy-MM-dd_HH-mm-ss, so
 * the name order is the time order. Both kinds, 3 for Downloads and 4 for the app folder, compare
 * alike.
 */
public final class SortKeyComparator implements Comparator<File> {
    public final int kind;

    public SortKeyComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(File first, File second) {
        return second.getName().compareTo(first.getName());
    }
}
