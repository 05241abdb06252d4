package app.core;

import kotlin.jvm.functions.Function1;

/**
 * The now-playing screen's layer blocks (kind 5 the counter's, 6 the gradient's, 7 a video's, 8 the backdrop's): each
 * hands its graphics layer to the screen's layer source, the sheet's own block that moves and fades the screen with it.
 */
public final class CaptureLambda implements Function1<Object, Object> {
    public final Function1 layerSource;
    public final byte kind;

    public CaptureLambda(Function1 layerSource, byte kind) {
        this.layerSource = layerSource;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object layer) {
        return layerSource.invoke(layer);
    }
}
