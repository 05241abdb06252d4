package app.core;

// Stand-in for protobuf's AbstractProtobufList as the object lists extend it (BaseMutableList with the copy ProtoList
// asks for): a list that can be frozen; once frozen, each change fails.
public abstract class AbstractImmutableList extends BaseMutableList implements ProtoList {
    public AbstractImmutableList(boolean isMutable) {
        this.mutable = isMutable;
    }

    /** Throws UnsupportedOperationException when the list is frozen. */
    public final void ensureMutable() {
        checkMutable();
    }

    /** A mutable copy with room for capacity elements. */
    public abstract ProtoList mutableCopyWithCapacity(int capacity);

    @Override
    public ProtoList takeFirst(int capacity) {
        return mutableCopyWithCapacity(capacity);
    }
}
