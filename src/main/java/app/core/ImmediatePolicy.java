/*
 * A stateless marker: every instance equals every other and hashes to 0, so any instance can stand
 * for the policy.
 */
package app.core;

public final class ImmediatePolicy {

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof ImmediatePolicy) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(0);
    }

    @Override
    public final String toString() {
        return "Immediately";
    }
}
