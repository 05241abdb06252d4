package app.core;

// Stand-in under a raw name for Guava's ImmutableList.Builder as the media session stub's tasks call it: c adds an
// item, g builds the list (the tree's ObjectArrayBuilder does the work).
public final class gu2 {
    private final ObjectArrayBuilder items = new ObjectArrayBuilder(4);

    public gu2 c(Object item) {
        items.add(item);
        return this;
    }

    public xl5 g() {
        return items.build();
    }
}
