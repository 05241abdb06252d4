/*
 * Iterates the lines of the BufferedReader in reader.input one at a time. hasNext reads one line
 * ahead and holds it in pendingLine until next hands it out. Once readLine returns null, exhausted
 * stops any further reads. Read errors leave hasNext unchecked through rethrow.
 */
package app.core;

import java.io.BufferedReader;
import java.util.Iterator;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class LineIterator implements Iterator, KMappedMarker {
    public boolean exhausted;
    public String pendingLine;
    public final LineSource reader;

    public LineIterator(LineSource reader) {
        this.reader = reader;
    }

    @Override
    public final boolean hasNext() {
        try {
            String value = pendingLine;
            if (value == null && !exhausted) {
                value = ((BufferedReader) reader.input).readLine();
                pendingLine = value;
                if (value == null) {
                    exhausted = true;
                }
            }
            return value != null;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    @Override
    public final Object next() {
        // next calls hasNext itself, so it works without a prior hasNext; it then clears
        // pendingLine so that the following call reads a new line.
        if (!hasNext()) {
            IterationErrors.noSuchElement();
            return null;
        }

        String string = pendingLine;
        pendingLine = null;
        string.getClass();
        return string;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    // Throws the given exception unchanged without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
