package app.core;

// Stand-in for two of Compose's semantics properties set with no value (Unit), under the names the files use.
public final class ActionKt {
    private ActionKt() {
    }

    public static final String ACTION_X = "ActionX";
    public static final String ACTION_W = "ActionW";
}
