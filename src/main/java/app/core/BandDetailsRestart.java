/*
 * Keeps every argument of one BandDetails call so that invoke can call it again with the composer
 * it is handed, reusing the saved changed mask; invoke ignores its second argument.
 */
package app.core;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** BandDetails' restart block: composes the studio card again with the arguments it was given. */
public final class BandDetailsRestart implements Function2 {
    public final List bands;
    public final int selectedIndex;
    public final boolean showHeadroom;
    public final Function1 onSelect;
    public final Function3 onBandChange;
    public final ClickAction onReset;
    public final ClickAction onSave;
    /**
     * The caller's changed mask as captured; being final, each restart passes on the same value.
     */
    public final int changed;

    public BandDetailsRestart(List bands, int selectedIndex, boolean showHeadroom, Function1 onSelect, Function3 onBandChange, ClickAction onReset,
                              ClickAction onSave, int changed) {
        this.bands = bands;
        this.selectedIndex = selectedIndex;
        this.showHeadroom = showHeadroom;
        this.onSelect = onSelect;
        this.onBandChange = onBandChange;
        this.onReset = onReset;
        this.onSave = onSave;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // changed | 1 sets the low bit whatever the saved mask was (0 becomes 1, 6 becomes 7)
        // before VoiceFilter.updateChangedFlags adjusts it.
        EqualizerKt.BandDetails(bands, selectedIndex, showHeadroom, onSelect, onBandChange, onReset, onSave, (Composer) composer,
                VoiceFilter.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
