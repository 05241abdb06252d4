/*
 * Holds every argument of one CurveSection call so that, when invoked with a composer, it calls
 * CurveSection again with the same preset, bands, selection, flags, callbacks and modifier. The
 * second invoke argument is ignored, and only the stored changed mask is used.
 */
package app.core;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** CurveSection's restart block: composes the curve again with the arguments it was given. */
public final class CurveSectionRestart implements Function2 {
    public final Event preset;
    public final List bands;
    public final int selectedIndex;
    public final boolean enabled;
    public final boolean editing;
    public final Function1 onEditingChange;
    public final Function3 onBandChange;
    public final Modifier2 modifier;
    /**
     * The changed mask of the first call, reused on each restart.
     */
    public final int changed;

    public CurveSectionRestart(Event preset, List bands, int selectedIndex, boolean enabled, boolean editing, Function1 onEditingChange,
                               Function3 onBandChange, Modifier2 modifier, int changed) {
        this.preset = preset;
        this.bands = bands;
        this.selectedIndex = selectedIndex;
        this.enabled = enabled;
        this.editing = editing;
        this.onEditingChange = onEditingChange;
        this.onBandChange = onBandChange;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        // ORing 1 sets the lowest bit of the mask on every restart, whatever the first call
        // passed, and the result goes through VoiceFilter.updateChangedFlags before CurveSection
        // gets it.
        EqualizerKt.CurveSection(preset, bands, selectedIndex, enabled, editing, onEditingChange, onBandChange, modifier, (Composer) composer,
                VoiceFilter.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
