package app.core;

import kotlin.Unit;

/**
 * The equaliser page's effect keyed on the chosen preset's id and bands: unless a band is being edited, the
 * sliders take the new preset's bands (fitted to the ten fixed bands, EqualizerKt.resolveBands).
 */
public final class PresetBandsSync implements Function22 {
    public final SettableValue editing;
    public final SettableValue currentPreset;
    public final SettableValue editedBands;
    public final byte kind;

    public PresetBandsSync(SettableValue editing, SettableValue currentPreset, SettableValue editedBands, Object completion, byte kind) {
        this.editing = editing;
        this.currentPreset = currentPreset;
        this.editedBands = editedBands;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (!(Boolean) editing.getValue()) {
            editedBands.setValue(EqualizerKt.resolveBands((Event) currentPreset.getValue()));
        }
        return Unit.INSTANCE;
    }
}
