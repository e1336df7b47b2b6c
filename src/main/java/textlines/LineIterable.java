/*
 * Exposes either a BufferedReader's lines or an existing Iterator as a Kotlin Sequence, with the
 * constructor used fixing which one.
 */
package textlines;

import kotlin.sequences.Sequence;

import java.io.BufferedReader;
import java.util.Iterator;

// Kind 0 reads lines from a BufferedReader, kind 1 wraps an existing Iterator.
public final class LineIterable implements Sequence {

    public final int kind;
    public final Object source;

    public LineIterable(BufferedReader reader) {
        kind = 0;
        source = reader;
    }

    @Override
    public final Iterator iterator() {
        switch(kind) {
            case 0:
                return new LineIterator(this);
        }

        // Kind 1 returns the same iterator on every call, so that sequence can be walked only
        // once.
        return (Iterator) source;
    }

    public LineIterable(Iterator iterator) {
        kind = 1;
        source = iterator;
    }

}
