package app.core;

import kotlin.jvm.functions.Function3;

/** The "-0.5" (kind 0) and "+0.5" (kind 1) chips: the selected band half a dB down or up, within ±12 dB. */
public final class GainStepClick implements ClickAction {
    public final BiquadBand band;
    public final Function3 onBandChange;
    public final int index;
    public final byte kind;

    public GainStepClick(BiquadBand band, Function3 onBandChange, int index, byte kind) {
        this.band = band;
        this.onBandChange = onBandChange;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        float gain = Math.max(-12.0F, Math.min(12.0F, band.gainDb + (kind == 0 ? -0.5F : 0.5F)));
        return onBandChange.invoke(index, BiquadBand.copyWith(band, null, gain, 0.0F, 11), Boolean.TRUE);
    }
}
