package app.core;

import android.content.SharedPreferences;

/**
 * The radio setting: whether tracks related to the one playing are suggested after it.
 */
public final class RadioSettings {
    public final SharedPreferences preferences;
    public final StateCell enabledCell;
    public final ReadOnlyStateCell enabled;

    public RadioSettings(SharedPreferences preferences) {
        this.preferences = preferences;
        this.enabledCell = LayoutHelper.nullableOf(preferences.getBoolean("radio", true));
        this.enabled = CollectionUtils.readOnly(this.enabledCell);
    }
}
