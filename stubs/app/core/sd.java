package app.core;

// Stand-in for Compose's Android composition locals under their raw name: f is LocalView (AndroidLocals.localView).
public final class sd {
    public static final CompositionLocalKey f = AndroidLocals.localView;

    private sd() {
    }
}
