package app.core;

// Stand-in for ComposeUiNode's setters under the names some section lambdas read; they are ComposeViewNode's.
public final class UiNodeSetters {
    public static final UiNodeSetters INSTANCE = new UiNodeSetters();
    public static final Key2 SET_MODIFIER = ComposeViewNode.SET_MODIFIER;
    public static final Key2 SET_KEY_HASH = ComposeViewNode.SET_HASH;
    public static final Key2 SET_LOCALS = ComposeViewNode.SET_LOCALS;
    public static final Key2 SET_MEASURE_POLICY = ComposeViewNode.SET_MEASURE_POLICY;

    private UiNodeSetters() {
    }
}
