package app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** BandSlider's restart block: composes the slider again with the arguments it was given. */
public final class BandSliderRestart implements Function2 {
    public final String label;
    public final float gain;
    public final boolean selected;
    public final ClickAction onSelect;
    public final Function22 onGainChange;
    public final Modifier2 modifier;
    public final int changed;

    public BandSliderRestart(String label, float gain, boolean selected, ClickAction onSelect, Function22 onGainChange, Modifier2 modifier,
                             int changed) {
        this.label = label;
        this.gain = gain;
        this.selected = selected;
        this.onSelect = onSelect;
        this.onGainChange = onGainChange;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        EqualizerKt.BandSlider(label, gain, selected, onSelect, onGainChange, modifier, (Composer) composer, VoiceFilter.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
