package app.core;

import kotlin.jvm.functions.Function1;

// Stand-in for Compose's Modifier.graphicsLayer(block), Modifier.zIndex and Animatable(initial, threshold) under the
// name the player files call; the layer block is kept in the chain, nothing draws it.
public final class LayerHelpers {
    private LayerHelpers() {
    }

    public static Modifier2 graphicsLayer(Modifier2 base, Function1 block) {
        return Modifier2.orEmpty(base).then(new Modifier2.Layout("graphicsLayer", block));
    }

    /** Modifier.zIndex(z): the content is drawn above siblings of a lower z (kept in the chain). */
    public static Modifier2 zIndex(Modifier2 base, float z) {
        return Modifier2.orEmpty(base).then(new Modifier2.Layout("zIndex", z));
    }

    public static Animatable2 animatable(float initialValue, float visibilityThreshold) {
        return ThresholdFactory.animatable(initialValue, visibilityThreshold);
    }
}
