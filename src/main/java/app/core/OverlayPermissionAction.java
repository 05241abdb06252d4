package app.core;

import android.content.Context;
import android.provider.Settings;

import java.util.List;

/**
 * One-argument handlers of the settings page, by kind: 4, a source field's segmented choice (the index of the
 * option picked among those shown, stored under the field's key); 6, the overlay permission's watch while the
 * settings show (each time the activity resumes, whether the app may draw over other apps is read again); 5, the
 * library export picker's answer: the picked document gets the whole library (PlayerTask kind 18), its notice goes
 * to the player's messages; no document (the picker cancelled) does nothing.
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
            case 5: {
                if (value != null) {
                    PlayerController player = ((ChartController) third).queue;
                    CollectionUtils.launch((kotlinx.coroutines.CoroutineScope) first, null,
                            new PlayerTask(second, value, player.messages, null, (byte) 18), 3);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                xh3 owner = (xh3) first;
                Context context = (Context) second;
                SettableValue overlayAllowed = (SettableValue) third;
                LifecycleCallback observer = (lifecycle, event) -> {
                    if (event == LifecycleEvent.ON_RESUME) {
                        overlayAllowed.setValue(Settings.canDrawOverlays(context));
                    }
                };
                owner.addObserver(observer);
                return (Effects.Disposer) () -> owner.removeObserver(observer);
            }
            default:
                throw new IllegalStateException("no handler of kind " + kind);
        }
    }
}
