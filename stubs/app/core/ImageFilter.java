package app.core;

import android.graphics.RenderEffect;

// Stand-in for Compose's RenderEffect base: an effect that makes its platform RenderEffect (toRenderEffect, as
// BlurFilter does) once and hands the same one on (asRenderEffect). GraphicsLayer keeps one as its colour filter.
public abstract class ImageFilter {
    private RenderEffect internalRenderEffect;

    public abstract RenderEffect toRenderEffect();

    public final RenderEffect asRenderEffect() {
        RenderEffect effect = this.internalRenderEffect;
        if (effect == null) {
            effect = toRenderEffect();
            this.internalRenderEffect = effect;
        }
        return effect;
    }
}
