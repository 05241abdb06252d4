package app.core;

// Stand-in: the default policy SwitchFactory kind 19 wraps in a ValueWrapper.
public final class DefaultPolicy {
    public static final DefaultPolicy INSTANCE = new DefaultPolicy();

    private DefaultPolicy() {
    }
}
