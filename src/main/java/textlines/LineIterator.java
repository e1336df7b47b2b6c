/*
 * Reads a reader's lines lazily. hasNext reads one line ahead and caches it, next hands out the
 * cached line and clears it, and a null from readLine ends iteration for good.
 */
package textlines;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.Iterator;
import java.util.NoSuchElementException;

public final class LineIterator implements Iterator {

    public final LineIterable source;
    public boolean exhausted;
    public String currentLine;

    public LineIterator(LineIterable source) {
        this.source = source;
    }

    @Override
    public final boolean hasNext() {
        try {
            // Reads only when nothing is cached, so repeated hasNext calls never skip a line:
            // hasNext, hasNext, next still returns the first line.
            if(currentLine == null && !exhausted) {
                currentLine = ((BufferedReader)source.source).readLine();
                if(currentLine == null) {
                    exhausted = true;
                }
            }
        } catch (IOException e) {
            // The IOException escapes unchecked because Iterator.hasNext cannot declare it.
            throw sneakyThrow(e);
        }

        return currentLine != null;
    }

    @Override
    public final Object next() {
        if(!this.hasNext()) {
            throw new NoSuchElementException();
        } else {
            String result = currentLine;
            // Clearing the cache makes the next hasNext read a fresh line.
            currentLine = null;
            ChecksKt.checkNotNull(result);
            return result;
        }
    }

    @Override
    public final void remove() {
        throw (new UnsupportedOperationException("Operation is not supported for read-only collection"));
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
