/*
 * Chooses how a Valued is built for a Fetcher scope: kind 0 gives a SimpleValued, and any other
 * kind null-checks the scope and gives a ProgressAnimator.
 */
package app.core;

public final class DispatcherKind {
    public static final DispatcherKind PRIMARY = new DispatcherKind((byte) 0);
    public static final DispatcherKind SECONDARY = new DispatcherKind((byte) 1);

    public final byte kind;

    public DispatcherKind(byte kind) {
        this.kind = kind;
    }

    public final Valued create(Fetcher scope) {
        switch (this.kind) {
            case 0:
                return new SimpleValued(scope);
            default:
                scope.getClass();
                return new ProgressAnimator(scope);
        }
    }

    /**
     * Both branches compare by reference, so a new DispatcherKind with kind 0 is not equal to
     * PRIMARY even though their hash codes match.
     */
    @Override
    public final boolean equals(Object o) {
        switch (this.kind) {
            case 0:
                return o == this;
            default:
                return o == this;
        }
    }

    /**
     * Fixed per kind: -1 for kind 0 and 17 for every other kind.
     */
    @Override
    public final int hashCode() {
        switch (this.kind) {
            case 0:
                return -1;
            default:
                return 17;
        }
    }
}
