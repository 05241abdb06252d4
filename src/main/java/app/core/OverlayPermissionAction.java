package app.core;

import java.util.List;

/**
 * One-argument handlers of the settings page, by kind: 4, a source field's segmented choice (the index of the
 * option picked among those shown, stored under the field's key).
 */
public final class OverlayPermissionAction implements ValueCallback, de2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final byte kind;

    public OverlayPermissionAction(Object first, Object second, Object third, byte kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 4: {
                EffectFunction onFieldChange = (EffectFunction) first;
                AddonSetting field = (AddonSetting) second;
                List shown = (List) third;
                onFieldChange.invoke(field.key, ((Option) shown.get((Integer) value)).value);
                return kotlin.Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("no handler of kind " + kind);
        }
    }
}
