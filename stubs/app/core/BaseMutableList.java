package app.core;

import java.util.AbstractList;

// Stand-in for protobuf's AbstractProtobufList: a list that can be frozen; once frozen, each change fails.
public abstract class BaseMutableList extends AbstractList {
    public boolean mutable;

    /** Throws UnsupportedOperationException when the list is frozen. */
    public final void checkMutable() {
        if (!mutable) {
            throw new UnsupportedOperationException();
        }
    }
}
