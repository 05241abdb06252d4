package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The equaliser settings, kept in the "equaliser" preferences: whether it is on ("on"), the chosen
 * preset's id ("chosen"), and the curve the player applies: the chosen preset while the equaliser is
 * on, and the flat preset (no curve) while it is off or the chosen id names no built-in tuning.
 */
public final class Downloader {
    public final Context context;
    public final CoroutineScope scope;
    public final SharedPreferences prefs;
    public final MutableStateFlow<Boolean> enabled;
    public final MutableStateFlow<String> chosenPresetId;
    public final MutableStateFlow<Event> equaliser;

    public Downloader(Context context, CoroutineScope scope) {
        this.context = context;
        this.scope = scope;
        this.prefs = context.getSharedPreferences("equaliser", Context.MODE_PRIVATE);
        this.enabled = StateFlowKt.MutableStateFlow(prefs.getBoolean("on", false));
        this.chosenPresetId = StateFlowKt.MutableStateFlow(prefs.getString("chosen", null));
        this.equaliser = StateFlowKt.MutableStateFlow(EqualizerPresets.FLAT_PRESET);
        refresh();
    }

    /** Turns the equaliser on or off and keeps the choice. */
    public void setEnabled(boolean on) {
        prefs.edit().putBoolean("on", on).apply();
        enabled.setValue(on);
        refresh();
    }

    /** Chooses the preset with this id and keeps the choice. */
    public void select(String id) {
        prefs.edit().putString("chosen", id).apply();
        chosenPresetId.setValue(id);
        refresh();
    }

    private void refresh() {
        Event chosen = enabled.getValue() ? presetFor(chosenPresetId.getValue()) : null;
        equaliser.setValue(chosen != null ? chosen : EqualizerPresets.FLAT_PRESET);
    }

    /** The built-in tuning with this id, or null. */
    public static Event presetFor(String id) {
        if (id == null) {
            return null;
        }
        for (Object preset : (List) EqualizerPresets.PRESETS) {
            if (id.equals(((Event) preset).id)) {
                return (Event) preset;
            }
        }
        return null;
    }
}
