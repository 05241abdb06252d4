package app.core;

import java.util.ArrayList;

// Stand-in for kotlin.collections.builders.ListBuilder (buildList's builder) under the name the player files use.
public final class ListBuilder extends ArrayList<Object> implements MutableItemList {
    public ListBuilder() {
    }

    /** buildList(capacity)'s builder. */
    public ListBuilder(int capacity) {
        super(capacity);
    }

    /** The filled list, read-only. */
    public java.util.List<Object> build() {
        return java.util.Collections.unmodifiableList(this);
    }
}
