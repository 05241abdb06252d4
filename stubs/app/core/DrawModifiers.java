package app.core;

import kotlin.jvm.functions.Function1;

// Stand-in for Compose's draw modifiers (background, drawBehind, drawWithContent) under the name the player
// files call: kept in the chain, not drawn.
public final class DrawModifiers {
    private DrawModifiers() {
    }

    public static Modifier2 background(Modifier2 base, long color, Object shape) {
        return Modifiers.background(base, color, shape);
    }

    public static Modifier2 drawBehind(Modifier2 base, Function1 onDraw) {
        return DeferredFactory.drawBehind(base, onDraw);
    }

    /** Canvas(modifier, onDraw): a leaf node that draws onDraw behind nothing (kept, not drawn). */
    public static void canvas(Modifier2 base, Object onDraw, Object composer, int changed) {
        MathUtils.spacer(composer, Modifier2.orEmpty(base).then(new Modifier2.Layout("drawBehind", onDraw)));
    }

    /** Modifier.graphicsLayer(block) under the name the song rows call: the layer block kept in the chain. */
    public static Modifier2 layerWith(Modifier2 base, ValueAction block) {
        return LayerHelpers.graphicsLayer(base, block::invoke);
    }

    public static Modifier2 drawWithContent(Modifier2 base, Function1 onDraw) {
        return Modifier2.orEmpty(base).then(new Modifier2.Layout("drawWithContent", onDraw));
    }
}
