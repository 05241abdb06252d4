package app.core;

import kotlin.Unit;

/** The recognition screen's listening ring: its graphics layer takes the pulse as its scale and the alpha given. */
public final class PulseLayerBlock implements de2 {
    public final ek6 pulse;
    public final ek6 alpha;

    public PulseLayerBlock(ek6 pulse, ek6 alpha) {
        this.pulse = pulse;
        this.alpha = alpha;
    }

    @Override
    public Object invoke(Object obj) {
        Animatable3 layer = (Animatable3) obj;
        float scale = ((Number) this.pulse.getValue()).floatValue();
        layer.setScaleX(scale);
        layer.setScaleY(scale);
        layer.setAlpha(((Number) this.alpha.getValue()).floatValue());
        return Unit.INSTANCE;
    }
}
