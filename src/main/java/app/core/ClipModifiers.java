/*
 * Modifier helpers: the static methods forward to Clipping.clip and LayerHelpers.graphicsLayer,
 * and the shared INSTANCE appends a NodeElement to a chain. transform passes the given Transform
 * with false, and clipToBounds passes Alignments.center with true.
 */
package app.core;

public final class ClipModifiers implements ModifierTransform {
    public static final ClipModifiers INSTANCE = new ClipModifiers();

    /** Modifier.clip(shape) (= Clipping.clip). */
    public static Modifier2 clip(Modifier base, Object shape) {
        return Clipping.clip(base, shape);
    }

    /** Modifier.graphicsLayer(block): block sets the layer's properties (LayerHelpers'). */
    public static Modifier2 graphicsLayer(Modifier2 base, ComposeFunction block) {
        return LayerHelpers.graphicsLayer(base, block::invoke);
    }

    @Override
    public final Modifier2 transform(Modifier2 $this$transform, Transform clip) {
        return $this$transform.then(new NodeElement(clip, false));
    }

    public final Modifier2 clipToBounds(Modifier2 $this$clipToBounds) {
        return $this$clipToBounds.then(new NodeElement(Alignments.center, true));
    }
}
