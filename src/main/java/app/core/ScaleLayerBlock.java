package app.core;

/**
 * Kind 4: the video frame's layer in ThumbnailContent: it grows to full size as the player appears (scale) and fades
 * with the state's shown share (source: 1 shown, falling to 0 once the state is released).
 */
public final class ScaleLayerBlock implements ComposeFunction<Object, Object> {
    public final PlayerState3 state;
    public final float scale;
    public final byte kind;

    public ScaleLayerBlock(PlayerState3 state, float scale, byte kind) {
        this.state = state;
        this.scale = scale;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object layer) {
        Animatable3 scope = (Animatable3) layer;
        scope.setScale(this.scale);
        scope.setAlpha(EffectRunner.coerceIn(this.state.source.getFloatValue(), 0.0F, 1.0F));
        return UnitValue.INSTANCE;
    }
}
