package app.core;

import kotlin.coroutines.Continuation;

/**
 * The equaliser page's effect keyed on the chosen preset's id and bands, under the name EqualizerKt makes it by: the
 * MediaTask2 kind 2 (unless a band is being edited, the sliders take the new preset's bands, fitted to
 * the ten fixed bands by EqualizerKt.resolveBands), which it hands on to.
 */
public final class PresetBandsSync implements Function22 {
    public final MediaTask2 sync;

    public PresetBandsSync(SettableValue editing, SettableValue currentPreset, SettableValue editedBands, Object completion, byte kind) {
        this.sync = new MediaTask2(editing, currentPreset, editedBands, (Continuation) completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return this.sync.invoke(scope, continuation);
    }
}
