package app.core;

// Stand-in for the other snapshot mutation policies: STRUCTURAL (the standard equals policy) and NEVER
// (neverEqualPolicy: every write is a change).
public final class PolicyHolder {
    public static final MutationPolicy STRUCTURAL = StandardPolicy.INSTANCE;
    public static final MutationPolicy NEVER = (previous, next) -> false;

    /** The policy SwitchFactory kind 28 holds. */
    public final SourcePolicy policy;

    private PolicyHolder() {
        policy = null;
    }

    public PolicyHolder(SourcePolicy policy) {
        this.policy = policy;
    }
}
