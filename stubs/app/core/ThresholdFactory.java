package app.core;

// Stand-in for Compose's Animatable(initialValue, visibilityThreshold) factory and Modifier.onSizeChanged (observeSize), and for Guava's toStringHelper (describe).
public final class ThresholdFactory {
    private ThresholdFactory() {
    }

    /** The layer scope BlockGraphicsLayerModifier reuses (reset each time) to run its block for its semantics. */
    public static Animatable3 scope;

    public static Animatable2 create(float initialValue, float visibilityThreshold) {
        return new Animatable2(initialValue, visibilityThreshold);
    }

    /** Modifier.graphicsLayer(block): the layer block is kept in the chain; no renderer draws it. */
    public static Modifier2 graphicsLayer(Modifier2 base, ScopeBlock block) {
        return Modifier2.orEmpty(base).then(new Modifier2.Layout("graphicsLayer", block));
    }

    /** Modifier.graphicsLayer(block) under the name the list rows call. */
    public static Modifier2 wrap(Modifier base, kotlin.jvm.functions.Function1 block) {
        return LayerHelpers.graphicsLayer((Modifier2) base, block);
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

    /** UiBlock kind 14's control under the phone's songs (two or more): the reorder label OrderLambda shows for the other lists. */
    public static void pageIndicator(AlbumPagerState action, Modifier2 modifier, Object composer, int changed) {
        OrderLambda.reorder(action, modifier, (ComposerImpl) composer);
    }

    /** Modifier.graphicsLayer(block) under the name UiBlock calls (its blocks set the layer's alpha and scale). */
    public static Modifier2 withDrawing(Modifier2 base, kotlin.jvm.functions.Function1 block) {
        return LayerHelpers.graphicsLayer(base, block);
    }

    /** Modifier.graphicsLayer(block) under the name ContentLayoutFunction calls (its blocks are ShapeMorphFunction's). */
    public static Modifier2 applyLayout(UiModifier base, kotlin.jvm.functions.Function1 block) {
        return LayerHelpers.graphicsLayer((Modifier2) base, block);
    }

    /** Modifier.graphicsLayer(block) under the name the now-playing screen calls. */
    public static Modifier2 composed(Modifier2 base, kotlin.jvm.functions.Function1 block) {
        return LayerHelpers.graphicsLayer(base, block);
    }

    /** Compose's Modifier.pointerInput(Unit, handler) as the scrim's edge takes its touches: the handler kept in the chain. */
    public static Modifier2 withHandler(Modifier2 base, UnaryFunction handler) {
        return Modifier2.orEmpty(base).then(new Modifier2.Layout("pointerInput", handler));
    }
}
