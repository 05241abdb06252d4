/*
 * Turns a width chip's tap into one band-change call; every argument sits in final fields.
 */
package app.core;

import kotlin.jvm.functions.Function3;

/** A width chip: the selected band with that q. */
public final class WidthClick implements ClickAction {
    public final Function3 onBandChange;
    public final int index;
    public final BiquadBand band;
    public final float q;

    public WidthClick(Function3 onBandChange, int index, BiquadBand band, float q) {
        this.onBandChange = onBandChange;
        this.index = index;
        this.band = band;
        this.q = q;
    }

    @Override
    public Object invoke() {
        // Sends index, a copy of band built with this q, and TRUE; returns the callback's result.
        return onBandChange.invoke(index, BiquadBand.copyWith(band, null, 0.0F, q, 5), Boolean.TRUE);
    }
}
