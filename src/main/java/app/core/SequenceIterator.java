package app.core;

import app.core.h32;
import app.core.j53;
import app.core.oe1;
import app.core.q00;
import app.core.x26;
import app.core.y12;
import java.util.Iterator;

public final class SequenceIterator implements Iterator, j53 {
    private Object nextItem;
    private final byte mode;
    private final x26 source;
    private final Iterator iterator;
    private int state;

    public SequenceIterator(oe1 sequence) {
        this.mode = 1;
        this.source = sequence;
        this.iterator = ((x26) sequence.b).iterator();
        this.state = -1;
    }

    public SequenceIterator(y12 sequence) {
        this.mode = 0;
        this.source = sequence;
        this.iterator = sequence.a.iterator();
        this.state = -1;
    }

    public final void advanceFiltered() {
        Object next;
        y12 filtered = (y12) this.source;
        do {
            Iterator it = this.iterator;
            if (!it.hasNext()) {
                this.state = 0;
                return;
            }
            next = it.next();
        } while (((Boolean) filtered.c.invoke(next)).booleanValue() != filtered.b);
        this.nextItem = next;
        this.state = 1;
    }

    public final void advanceMapped() {
        Iterator it = this.iterator;
        if (!it.hasNext()) {
            this.state = 0;
            return;
        }
        Object next = it.next();
        if (!((Boolean) ((q00) ((oe1) this.source).c).invoke(next)).booleanValue()) {
            this.state = 0;
        } else {
            this.state = 1;
            this.nextItem = next;
        }
    }

    @Override
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:
                if (this.state == -1) {
                    advanceFiltered();
                }
                return this.state == 1;
            default:
                if (this.state == -1) {
                    advanceMapped();
                }
                return this.state == 1;
        }
    }

    @Override
    public final Object next() {
        switch (this.mode) {
            case 0:
                if (this.state == -1) {
                    advanceFiltered();
                }
                if (this.state == 0) {
                    h32.h();
                    return null;
                }
                Object obj = this.nextItem;
                this.nextItem = null;
                this.state = -1;
                return obj;
            default:
                if (this.state == -1) {
                    advanceMapped();
                }
                if (this.state == 0) {
                    h32.h();
                    return null;
                }
                Object obj2 = this.nextItem;
                this.nextItem = null;
                this.state = -1;
                return obj2;
        }
    }

    @Override
    public final void remove() {
        switch (this.mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
