package app.core;

// Stand-in for the Kotlin data-class hashCode step for a non-null object field, under the name the files use.
public final class ObjectHashing {
    private ObjectHashing() {
    }

    /** (acc + value.hashCode()) * factor. */
    public static int combine(Object value, int acc, int factor) {
        return (acc + value.hashCode()) * factor;
    }
}
