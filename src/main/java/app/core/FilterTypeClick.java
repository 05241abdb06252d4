/*
 * A press hands onBandChange three arguments: the chip's index, a copy of band with this type from
 * BiquadBand.copyWith, and TRUE.
 */
package app.core;

import kotlin.jvm.functions.Function3;

/** A filter-type chip: the selected band with that shape. */
public final class FilterTypeClick implements ClickAction {
    public final Function3 onBandChange;
    public final int index;
    public final BiquadBand band;
    public final FilterType type;

    public FilterTypeClick(Function3 onBandChange, int index, BiquadBand band, FilterType type) {
        this.onBandChange = onBandChange;
        this.index = index;
        this.band = band;
        this.type = type;
    }

    @Override
    public Object invoke() {
        // The copy starts from the band captured when the chip was built, not from any newer band.
        return onBandChange.invoke(index, BiquadBand.copyWith(band, type, 0.0F, 0.0F, 12), Boolean.TRUE);
    }
}
