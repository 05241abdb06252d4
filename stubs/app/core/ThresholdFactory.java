package app.core;

// Stand-in for Compose's Animatable(initialValue, visibilityThreshold) factory and Modifier.onSizeChanged (observeSize), and for Guava's toStringHelper (describe).
public final class ThresholdFactory {
    private ThresholdFactory() {
    }

    public static Animatable2 create(float initialValue, float visibilityThreshold) {
        return new Animatable2(initialValue, visibilityThreshold);
    }

    /** Modifier.graphicsLayer(block): the layer block is kept in the chain; no renderer draws it. */
    public static Modifier2 graphicsLayer(Modifier2 base, ScopeBlock block) {
        return Modifier2.orEmpty(base).then(new Modifier2.Layout("graphicsLayer", block));
    }

    /** Modifier.graphicsLayer(block) where the block is a one-argument function (a dimmed row's alpha). */
    public static Modifier2 wrap(Modifier2 base, de2 block) {
        return Modifier2.orEmpty(base).then(new Modifier2.Layout("graphicsLayer", block));
    }

    public static Animatable2 animatable(float initialValue, float visibilityThreshold) {
        return create(initialValue, visibilityThreshold);
    }

    /** Modifier.graphicsLayer(block) where the block is typed as a ValueAction. */
    public static Modifier2 withLayer(Modifier2 base, ValueAction block) {
        return Modifier2.orEmpty(base).then(new Modifier2.Layout("graphicsLayer", block));
    }

    /** A string helper for the object's class name and fields (Guava's MoreObjects.toStringHelper). */
    public static FieldFormatter describe(Object self) {
        return new FieldFormatter(self.getClass().getSimpleName());
    }

    /** Modifier.drawBehind(onDraw) under the name BarChart calls. */
    public static Modifier2 drawBehind(Modifier2 base, kotlin.jvm.functions.Function1 onDraw) {
        return DrawModifiers.drawBehind(base, onDraw);
    }

    /** Modifier.onSizeChanged(onSize): kept in the chain; the UI runtime here measures nothing, so it is not called. */
    public static Modifier2 observeSize(Modifier2 base, kotlin.jvm.functions.Function1 onSize) {
        return Modifier2.orEmpty(base).then(new Modifier2.Layout("onSizeChanged", onSize));
    }
}
