package app.core;

// Stand-in for Guava's ImmutableList.builder() under the name SurfaceCallback calls.
public final class ItemLists {
    private ItemLists() {
    }

    public static ObjectArrayBuilder newBuilder() {
        return new ObjectArrayBuilder(4);
    }
}
