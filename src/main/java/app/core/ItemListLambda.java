package app.core;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A row of the equaliser list's presets (MapOverlayFunction: kind 0 the built-in tunings, 1 a brand's headphone
 * models): the preset's row, marked while the equaliser is on with it chosen; a press hands the preset to onSelect.
 */
public final class ItemListLambda implements ComposeFunction {
    public final List presets;
    public final Function1 onSelect;
    public final SettableValue current;
    public final FloatState enabled;
    public final byte kind;

    public ItemListLambda(List presets, Function1 onSelect, SettableValue current, FloatState enabled, byte kind) {
        this.presets = presets;
        this.onSelect = onSelect;
        this.current = current;
        this.enabled = enabled;
        this.kind = kind;
    }

    @Override
    public Object renderItem(Object itemScope, Object index, Object composer, Object changed) {
        row((Event) presets.get((Integer) index), onSelect, current, enabled, null, (Composer) composer);
        return Unit.INSTANCE;
    }

    /** A preset's row (a saved preset's with its remove press, onRemove). */
    static void row(Event preset, Function1 onSelect, SettableValue current, FloatState enabled, ClickAction onRemove, Composer composer) {
        boolean chosen = (Boolean) enabled.getValue() && ((Event) current.getValue()).id.equals(preset.id);
        ClickAction onClick = () -> onSelect.invoke(preset);
        EqualizerKt.PresetRow(preset, chosen, onRemove, onClick, composer, 0, onRemove == null ? 4 : 0);
    }
}
