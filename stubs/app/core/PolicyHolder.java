package app.core;

// Stand-in for the other snapshot mutation policies: STRUCTURAL (the standard equals policy) and NEVER
// (neverEqualPolicy: every write is a change).
public final class PolicyHolder {
    public static final MutationPolicy STRUCTURAL = StandardPolicy.INSTANCE;
    public static final MutationPolicy NEVER = (previous, next) -> false;

    private PolicyHolder() {
    }
}
