package app.core;

import java.util.AbstractList;

// Stand-in for protobuf's AbstractProtobufList: a list that can be frozen; once frozen, each change fails.
public abstract class AbstractImmutableList extends AbstractList implements ProtoList {
    public boolean isMutable;

    public AbstractImmutableList(boolean isMutable) {
        this.isMutable = isMutable;
    }

    /** Throws UnsupportedOperationException when the list is frozen. */
    public final void ensureMutable() {
        if (!isMutable) throw new UnsupportedOperationException();
    }

    /** A mutable copy with room for capacity elements. */
    public abstract ProtoList mutableCopyWithCapacity(int capacity);

    @Override
    public ProtoList takeFirst(int capacity) {
        return mutableCopyWithCapacity(capacity);
    }
}
