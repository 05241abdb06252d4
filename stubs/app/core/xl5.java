package app.core;

import java.util.List;

// Stand-in under a raw name for Guava's ImmutableList as the media session stub's tasks type it; the tree's
// ImmutableList (DefaultTag) is one.
public interface xl5 extends List {
    /** The empty list (ImmutableList.of()). */
    xl5 e = RegularTag.EMPTY;
}
