package app.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The equaliser page's list (the lazy list content EqualizerPanel builds with every value it reads). The first
 * commit's body of it stands in MapOverlayFunction (left out); this follows it: the studio card (BandDetails:
 * the ten bands, their details, Reset and Save), the built-in tunings, the presets the user saved or imported
 * (each removable) with the import actions (an EQ file through the picker, or pasted EQ text), then the
 * headphone models under their brands. Choosing a row hands its preset to onSelect.
 */
public final class PanelListContent implements Function1 {
    public final Map groups;
    public final Downloader store;
    public final SettableValue editedBands;
    public final MutableIntState selectedBand;
    public final SettableValue enabled;
    public final SettableValue saveDialog;
    public final Function1 onSelect;
    public final SettableValue currentPreset;
    public final ResultLauncher launcher;
    public final SettableValue output;
    public final byte kind;

    public PanelListContent(Map groups, Downloader store, SettableValue editedBands, MutableIntState selectedBand, SettableValue enabled,
                            SettableValue saveDialog, Function1 onSelect, SettableValue currentPreset, ResultLauncher launcher,
                            SettableValue output, byte kind) {
        this.groups = groups;
        this.store = store;
        this.editedBands = editedBands;
        this.selectedBand = selectedBand;
        this.enabled = enabled;
        this.saveDialog = saveDialog;
        this.onSelect = onSelect;
        this.currentPreset = currentPreset;
        this.launcher = launcher;
        this.output = output;
        this.kind = kind;
    }

    private void rows(ComponentScope scope, String key, List presets, boolean removable) {
        for (Object o : presets) {
            Event preset = (Event) o;
            Function3 row = (itemScope, composer, changed) -> {
                boolean chosen = ((Event) currentPreset.getValue()).id.equals(preset.id);
                ClickAction onClick = () -> onSelect.invoke(preset);
                ClickAction onRemove = removable ? () -> remove(preset) : null;
                EqualizerKt.PresetRow(preset, chosen, onRemove, onClick, (Composer) composer, 0, removable ? 0 : 4);
                return Unit.INSTANCE;
            };
            ComponentScope.addChild(scope, key + preset.id, row, 0);
        }
    }

    private Object remove(Event preset) {
        ArrayList kept = new ArrayList((List) store.presets.getValue());
        kept.remove(preset);
        store.presets.setValue(kept);
        store.save();
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object receiver) {
        ComponentScope scope = (ComponentScope) receiver;
        Function3 studio = (itemScope, composer, changed) -> {
            List bands = (List) editedBands.getValue();
            int selected = Math.min(selectedBand.getIntValue(), bands.size() - 1);
            Function1 choose = index -> {
                selectedBand.setIntValue(((Number) index).intValue());
                return Unit.INSTANCE;
            };
            ClickAction onReset = () -> {
                editedBands.setValue(EqualizerKt.resolveBands(EqualizerPresets.FLAT_PRESET));
                store.select(EqualizerPresets.FLAT_PRESET.id);
                return Unit.INSTANCE;
            };
            ClickAction onSave = () -> {
                saveDialog.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            };
            EqualizerKt.BandDetails(bands, selected, (Boolean) enabled.getValue(), choose, new EqualiserBandChange(store, editedBands, selectedBand),
                    onReset, onSave, (Composer) composer, 0);
            return Unit.INSTANCE;
        };
        ComponentScope.addChild(scope, "studio", studio, 0);
        ComponentScope.addChild(scope, "tunings", (Function3) (itemScope, composer, changed) -> {
            EqualizerKt.SectionHeader("Tunings", null, (Composer) composer, 6, 2);
            return Unit.INSTANCE;
        }, 0);
        rows(scope, "tuning:", EqualizerPresets.PRESETS, false);
        rows(scope, "own:", (List) store.presets.getValue(), true);
        ComponentScope.addChild(scope, "own", (Function3) (itemScope, composer, changed) -> {
            ownActions((Composer) composer);
            return Unit.INSTANCE;
        }, 0);
        ComponentScope.addChild(scope, "phones", (Function3) (itemScope, composer, changed) -> {
            EqualizerKt.SectionHeader("Headphones",
                    "Choose the pair you're wearing. Each is corrected, from its published measurements, to the same reference response.",
                    (Composer) composer, 54, 0);
            return Unit.INSTANCE;
        }, 0);
        for (Object entry : groups.entrySet()) {
            String brand = (String) ((Map.Entry) entry).getKey();
            if (brand.isEmpty()) {
                continue;
            }
            ComponentScope.addChild(scope, "brand:" + brand, (Function3) (itemScope, composer, changed) -> {
                EqualizerKt.SectionHeader(brand, null, (Composer) composer, 6, 2);
                return Unit.INSTANCE;
            }, 0);
            rows(scope, "phones:", (List) ((Map.Entry) entry).getValue(), false);
        }
        return Unit.INSTANCE;
    }

    /** Import from an EQ file (the picker), or paste EQ text into a dialog; either is added as a preset and chosen. */
    private void ownActions(Composer composer) {
        ComposerImpl c = (ComposerImpl) composer;
        Object remembered = c.rememberedValue();
        if (remembered == EmptyValues.EMPTY) {
            remembered = StateFactory.mutableStateOf(Boolean.FALSE);
            c.updateRememberedValue(remembered);
        }
        SettableValue pasting = (SettableValue) remembered;
        Button.Chip("Import EQ File", null, null, null, () -> {
            launcher.launch("text/plain");
            return Unit.INSTANCE;
        }, false, true, composer, 0, 0);
        Button.Chip("Paste EQ Text", null, null, null, () -> {
            pasting.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
        }, false, true, composer, 0, 0);
        if ((Boolean) pasting.getValue()) {
            c.startReplaceGroup(0x5e91);
            EffectHelper.textInputDialog("Paste EQ text", "", text -> {
                pasting.setValue(Boolean.FALSE);
                store.importText("Pasted EQ", (String) text);
                return Unit.INSTANCE;
            }, () -> {
                pasting.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }, composer, 0);
            c.end(false);
        } else {
            c.startReplaceGroup(0x5e92);
            c.end(false);
        }
    }
}
