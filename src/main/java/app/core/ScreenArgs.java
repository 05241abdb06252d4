package app.core;

import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * Shared two-argument lambda; kind selects the body. Kind 14 (the library's phone songs) plays the list from the index;
 * kind 22 is SettingsUi.PermissionGate's restart block (its onClick, modifier and flags); kind 26 the tabs' snap step.
 */
public final class ScreenArgs implements Function2 {
    public final Object first;
    public final Object second;
    public final byte kind;

    public final int changed;

    public ScreenArgs(Object first, Object second, byte kind) {
        this(first, second, 0, kind);
    }

    public ScreenArgs(Object first, Object second, int changed, byte kind) {
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object items, Object index) {
        if (kind == 14) {
            ((ChartController) second).enqueueAt((Integer) index, (List) items);
            return UnitValue.INSTANCE;
        }
        if (kind == 26) {
            // The tabs' snap (FlingSnapper.tick): scrolls by the value's change since the last frame, kept in the holder.
            FloatHolder last = (FloatHolder) first;
            float value = ((Number) items).floatValue();
            ((ArtistState) second).scrollBy(value - last.value);
            last.value = value;
            return UnitValue.INSTANCE;
        }
        if (kind == 22) {
            SettingsUi.PermissionGate(VoiceFilter.updateChangedFlags(changed | 1), (Composer) items, (ClickAction) first, (Modifier2) second);
            return UnitValue.INSTANCE;
        }
        throw new IllegalStateException("ScreenArgs kind " + kind + " has no body");
    }
}
