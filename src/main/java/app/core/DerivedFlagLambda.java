package app.core;

/**
 * HomeScreen's derived "something covers the page" flag (kind 22): what the page's covering action (NavTreeKt's
 * ACTION_LOCAL) answers now, read again whenever the states it reads change.
 */
public final class DerivedFlagLambda implements ClickAction {
    public final Callback covered;
    public final byte kind;

    public DerivedFlagLambda(Callback covered, byte kind) {
        this.covered = covered;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return Boolean.TRUE.equals(this.covered.invoke());
    }
}
