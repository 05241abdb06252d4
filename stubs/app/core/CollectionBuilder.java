package app.core;

// Stand-in for Guava's ImmutableCollection.Builder: adds one element and returns the builder.
public abstract class CollectionBuilder {
    public abstract CollectionBuilder add(Object element);
}
