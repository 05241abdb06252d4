package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The equaliser settings, kept in the "equaliser" preferences: whether it is on ("on"), the chosen preset's id
 * ("chosen"), the presets the user saved or imported ("imported": id, name and filters "f") and the edited
 * curve ("custom"). The headphone models come from the asset eq_headphones.json (SuspendTask kind 1). The
 * curve the player applies is the chosen preset while the equaliser is on, and the flat preset (no curve)
 * while it is off or the chosen id names no preset.
 */
public final class Downloader implements Callback2 {
    public static final String CUSTOM_ID = "custom:spline";

    public final Context context;
    public final CoroutineScope scope;
    public final SharedPreferences prefs;
    public final MutableStateFlowImpl enabled;
    public final MutableStateFlowImpl enabledFlow;
    public final MutableStateFlowImpl chosenPresetId;
    /** The presets the user saved or imported. */
    public final MutableStateFlowImpl presets;
    /** The headphone models read from eq_headphones.json (presetsFlow: the page lists them under their brands). */
    public final MutableStateFlowImpl flow;
    public final MutableStateFlowImpl presetsFlow;
    /** The chosen preset (the flat one when none is chosen). */
    public final MutableStateFlowImpl currentPresetFlow;
    /** The curve the player applies. */
    public final MutableStateFlowImpl equaliser;
    /** The presets the user saved or imported, as the page lists them (presets). */
    public final MutableStateFlowImpl outputFlow;
    private Event custom;

    public Downloader(Context context, CoroutineScope scope) {
        this.context = context;
        this.scope = scope;
        this.prefs = context.getSharedPreferences("equaliser", Context.MODE_PRIVATE);
        this.enabled = new MutableStateFlowImpl(prefs.getBoolean("on", false));
        this.enabledFlow = enabled;
        this.chosenPresetId = new MutableStateFlowImpl(prefs.getString("chosen", null));
        this.presets = new MutableStateFlowImpl(readPresets(prefs.getString("imported", "[]")));
        this.flow = new MutableStateFlowImpl(EmptyList.INSTANCE);
        this.presetsFlow = flow;
        this.currentPresetFlow = new MutableStateFlowImpl(EqualizerPresets.FLAT_PRESET);
        this.equaliser = new MutableStateFlowImpl(EqualizerPresets.FLAT_PRESET);
        this.outputFlow = presets;
        String stored = prefs.getString("custom", null);
        try {
            custom = stored == null ? null : customPreset(parseFilters(new JSONArray(stored)));
        } catch (JSONException unreadable) {
            custom = null;
        }
        refresh();
        CollectionUtils.launch(scope, Dispatchers.getIO(), new SuspendTask(this, null, (byte) 1), 2);
        // The headphone models arrive after start-up; the lists are rebuilt when they do.
        FlowKt.launchIn(FlowKt.onEach(flow, (models, continuation) -> {
            refresh();
            return Unit.INSTANCE;
        }), scope);
    }

    private static Event customPreset(List bands) {
        return new Event(CUSTOM_ID, "Custom", PlaylistSource.Imported, bands, null, 48);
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

    /** The edited bands become the custom curve, chosen at once; a finished edit (commit) is kept. */
    @Override
    public void onChanged(Object edited, boolean commit) {
        List bands = (List) edited;
        custom = customPreset(new ArrayList<>(bands));
        SharedPreferences.Editor editor = prefs.edit().putString("chosen", CUSTOM_ID);
        if (commit) {
            editor.putString("custom", filtersJson(bands).toString());
        }
        editor.apply();
        chosenPresetId.setValue(CUSTOM_ID);
        refresh();
    }

    /** Keeps the saved presets and lists them. */
    public void save() {
        JSONArray array = new JSONArray();
        try {
            for (Object o : (List) presets.getValue()) {
                Event preset = (Event) o;
                array.put(new JSONObject().put("id", preset.id).put("name", preset.name).put("f", filtersJson(preset.bands)));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        prefs.edit().putString("imported", array.toString()).apply();
        refresh();
    }

    /** Drops a saved preset and keeps the rest. */
    public void remove(Event preset) {
        ArrayList kept = new ArrayList((List) presets.getValue());
        kept.remove(preset);
        presets.setValue(kept);
        save();
    }

    /**
     * EQ text (parametric "Filter" lines or a GraphicEQ curve, EqParser) as a new preset named name (or
     * "Imported"), kept and chosen; null when the text holds no filter.
     */
    public Event importText(String name, String text) {
        List bands;
        try {
            bands = EqParser.parseGraphicEq(text);
        } catch (RuntimeException unreadable) {
            bands = null;
        }
        if (bands == null || bands.isEmpty()) {
            return null;
        }
        String id = "imported:" + UUID.randomUUID();
        Event preset = new Event(id, StringHelpers.isBlank(name) ? "Imported" : name, PlaylistSource.Imported, bands,
                CanvasState.countLabel(bands.size(), " filters"), 16);
        ArrayList all = new ArrayList((List) presets.getValue());
        all.add(preset);
        presets.setValue(all);
        save();
        select(id);
        return preset;
    }

    /** Rebuilds the preset list and the applied curve from the current settings. */
    public void refresh() {
        ArrayList all = new ArrayList((List) EqualizerPresets.PRESETS);
        all.addAll((List) presets.getValue());
        all.addAll((List) flow.getValue());
        String id = (String) chosenPresetId.getValue();
        Event chosen = null;
        if (CUSTOM_ID.equals(id)) {
            chosen = custom;
        } else if (id != null) {
            for (Object o : all) {
                if (id.equals(((Event) o).id)) {
                    chosen = (Event) o;
                    break;
                }
            }
        }
        currentPresetFlow.setValue(chosen != null ? chosen : EqualizerPresets.FLAT_PRESET);
        equaliser.setValue((Boolean) enabled.getValue() && chosen != null ? chosen : EqualizerPresets.FLAT_PRESET);
    }

    /** The built-in tuning with this id, or null. */
    public static Event presetFor(String id) {
        for (Object preset : (List) EqualizerPresets.PRESETS) {
            if (((Event) preset).id.equals(id)) {
                return (Event) preset;
            }
        }
        return null;
    }

    /** Filters as stored: one [type, frequency, gain, q] array each, the type by its name. */
    public static ArrayList parseFilters(JSONArray array) throws JSONException {
        ArrayList bands = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            JSONArray filter = array.getJSONArray(i);
            bands.add(new BiquadBand(FilterType.valueOf(filter.getString(0)), (float) filter.getDouble(1), (float) filter.getDouble(2),
                    (float) filter.getDouble(3)));
        }
        return bands;
    }

    private static JSONArray filtersJson(List bands) {
        JSONArray array = new JSONArray();
        try {
            for (Object o : bands) {
                BiquadBand band = (BiquadBand) o;
                array.put(new JSONArray().put(band.shape.name()).put((double) band.hz).put((double) band.gainDb).put((double) band.q));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return array;
    }

    private static List readPresets(String json) {
        ArrayList list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject entry = array.getJSONObject(i);
                ArrayList filters = parseFilters(entry.getJSONArray("f"));
                list.add(new Event(entry.getString("id"), entry.getString("name"), PlaylistSource.Imported, filters,
                        CanvasState.countLabel(filters.size(), " filters"), 16));
            }
        } catch (JSONException unreadable) {
            return list;
        }
        return list;
    }
}
