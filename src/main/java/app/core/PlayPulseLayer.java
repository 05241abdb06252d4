package app.core;

/** The play button's layer: scaled by the animated play scale (1.06 while playing, 1 when paused). */
public final class PlayPulseLayer implements ScopeBlock {
    public final ObservedState scale;

    public PlayPulseLayer(ObservedState scale) {
        this.scale = scale;
    }

    @Override
    public final Object invoke(Object first) {
        Animatable3 layer = (Animatable3) first;
        float value = ((Number) this.scale.getValue()).floatValue();
        layer.setScaleX(value);
        layer.setScaleY(value);
        return UnitValue.INSTANCE;
    }
}
