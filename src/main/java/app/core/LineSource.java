package app.core;

import java.io.BufferedReader;
import java.util.Iterator;

import kotlin.sequences.Sequence;

/** The lines of a reader as a sequence, read one by one as they are iterated. */
public final class LineSource implements Sequence {
    public final BufferedReader input;

    public LineSource(BufferedReader input) {
        this.input = input;
    }

    @Override
    public Iterator iterator() {
        return new LineIterator(this);
    }
}
