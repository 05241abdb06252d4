package app.core;

/** Hands out list builders (ValueListCreator reads a parcel's values into one). */
public final class ListBuilders {
    public static final ListBuilders builder = new ListBuilders();

    private ListBuilders() {
    }

    public ListBuilder createListBuilder() {
        return CollectionUtils.createListBuilder();
    }
}
