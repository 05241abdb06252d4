package app.core;

/** Hands out list builders (ValueListCreator reads a parcel's values into one; CrashReportCache builds its span lists). */
public final class ListBuilders {
    public static final ListBuilders builder = new ListBuilders();

    private ListBuilders() {
    }

    /** A builder of an immutable list with room for n items (CrashReportCache's span lists). */
    public static ObjectArrayBuilder withCapacity(int n) {
        return new ObjectArrayBuilder(n);
    }

    public ListBuilder createListBuilder() {
        return CollectionUtils.createListBuilder();
    }
}
