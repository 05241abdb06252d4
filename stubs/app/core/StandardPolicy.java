package app.core;

import java.util.Objects;

// Stand-in for structuralEqualityPolicy(), the standard policy of mutableStateOf: values equal by equals().
public final class StandardPolicy implements MutationPolicy, SnapshotPolicies {
    public static final StandardPolicy INSTANCE = new StandardPolicy();

    private StandardPolicy() {
    }

    @Override
    public boolean equivalent(Object previous, Object next) {
        return Objects.equals(previous, next);
    }
}
