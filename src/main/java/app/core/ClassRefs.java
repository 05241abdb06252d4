package app.core;

public final class ClassRefs {
    public final Class<?> type;

    private ClassRefs(Class<?> type) {
        this.type = type;
    }

    public static ClassRefs of(Class<?> type) {
        return new ClassRefs(type);
    }

    /** The class's canonical name, or null for a local or anonymous class. */
    public String qualifiedName() {
        return type.getCanonicalName();
    }
}
