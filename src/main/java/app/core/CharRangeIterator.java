/*
 * Iterates the characters of an inclusive range from the first constructor argument to the second,
 * boxing each one as a Character; remove is unsupported.
 */
package app.core;

import java.util.Iterator;

public final class CharRangeIterator implements Iterator, KMappedMarker {
    public final int end;
    public boolean inRange;
    public int current;

    public CharRangeIterator(char c, char c2) {
        this.end = c2;
        boolean z;
        // A start greater than the end gives an empty iterator: inRange starts false, so hasNext
        // is false at once.
        if (c <= c2) {
            z = true;
        } else {
            z = false;
        }
        this.inRange = z;
        this.current = !z ? (int) c2 : (int) c;
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        return this.inRange;
    }

    @Override // java.util.Iterator
    public final Object next() {
        int i = this.current;
        // On reaching end, the iterator returns end once more and clears inRange instead of
        // incrementing. So 'a'..'c' yields a, b, c, and then hasNext is false. Calling next again
        // goes to IterationErrors.noSuchElement.
        if (i == this.end) {
            if (!this.inRange) {
                IterationErrors.noSuchElement();
                return null;
            }
            this.inRange = false;
        } else {
            this.current = i + 1;
        }
        return Character.valueOf((char) i);
    }

    @Override // java.util.Iterator
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
