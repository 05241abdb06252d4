package app.core;

/** Kind 6: the placeholder row takes no input. */
public final class PlaceholderSwitchLambda implements ClickAction {
    public final byte kind;

    public PlaceholderSwitchLambda(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return Boolean.FALSE;
    }
}
