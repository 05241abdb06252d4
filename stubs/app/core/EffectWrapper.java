package app.core;

// Stand-in for Compose's RenderEffect over the platform's (asComposeRenderEffect): the effect a graphics layer applies.
public final class EffectWrapper {
    public final android.graphics.RenderEffect effect;

    public EffectWrapper(android.graphics.RenderEffect effect) {
        this.effect = effect;
    }
}
