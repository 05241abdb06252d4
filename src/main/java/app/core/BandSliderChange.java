package app.core;

import kotlin.jvm.functions.Function3;

/** A band slider's gain change (gain, finished): the band at index with the new gain, handed to onBandChange. */
public final class BandSliderChange implements Function22 {
    public final Function3 onBandChange;
    public final int index;
    public final BiquadBand band;

    public BandSliderChange(Function3 onBandChange, int index, BiquadBand band) {
        this.onBandChange = onBandChange;
        this.index = index;
        this.band = band;
    }

    @Override
    public Object invoke(Object gain, Object finished) {
        return onBandChange.invoke(index, BiquadBand.copyWith(band, null, ((Number) gain).floatValue(), 0.0F, 11), finished);
    }
}
