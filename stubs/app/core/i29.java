package app.core;

// Stand-in for Compose's StructuralEqualityPolicy under its raw name (M, the one instance): equal values are the same.
public final class i29 implements MutationPolicy {
    public static final i29 M = new i29();

    @Override
    public boolean equivalent(Object previous, Object next) {
        return java.util.Objects.equals(previous, next);
    }
}
