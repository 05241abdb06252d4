package app.core;

// Stand-in for Guava's ImmutableList as the media files name it: an immutable list (a BaseImmutableList), the empty list's iterator (defaultSource, EMPTY_ITERATOR) and copyOf.
public abstract class DefaultTag extends BaseImmutableList implements xl5, ImmutableItems {
    public static final TagSource defaultSource = new TagSource();

    /** The empty list's iterator (Guava's EMPTY_ITR). */
    // A list of its own rather than RegularTag.EMPTY, which is still null while RegularTag is being initialized.
    public static final IndexedSource EMPTY_ITERATOR = new IndexedSource(new RegularTag(new Object[0]), 0);

    /** A list of the one item (Guava's ImmutableList.of(item)). */
    public static DefaultTag singletonOf(Object item) {
        return new RegularTag(new Object[] {java.util.Objects.requireNonNull(item)});
    }

    /** A builder of such a list (Guava's ImmutableList.builder()). */
    public static ObjectArrayBuilder builder() {
        return new ObjectArrayBuilder(4);
    }

    /** An immutable copy of the items, in their order; nulls are refused. */
    public static DefaultTag copyOf(java.util.Collection items) {
        if (items instanceof DefaultTag) {
            return (DefaultTag) items;
        }
        Object[] array = items.toArray();
        for (Object item : array) {
            java.util.Objects.requireNonNull(item, "null element in an immutable list");
        }
        return array.length == 0 ? RegularTag.EMPTY : new RegularTag(array);
    }

    /** The list of the one item (ImmutableList.of). */
    public static DefaultTag ofItem(Object item) {
        return new RegularTag(new Object[] {java.util.Objects.requireNonNull(item)});
    }

    public DefaultTag(byte kind) {
        super(kind);
    }
}
