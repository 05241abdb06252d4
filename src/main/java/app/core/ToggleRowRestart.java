/*
 * Stores the arguments of one ToggleRow call so that the row can be composed again by calling it
 * with them.
 */
package app.core;

import kotlin.Unit;

/** SettingsUi.ToggleRow's restart block: composes the row again with the captured arguments. */
public final class ToggleRowRestart implements EffectFunction {
    public final String title;
    public final String description;
    public final String status;
    public final boolean enabled;
    public final ClickAction onValue;
    /**
     * These are the original call's changed flags. invoke uses them in place of the changed
     * argument it receives.
     */
    public final int changed;

    public ToggleRowRestart(String title, String description, String status, boolean enabled, ClickAction onValue, int changed) {
        this.title = title;
        this.description = description;
        this.status = status;
        this.enabled = enabled;
        this.onValue = onValue;
        this.changed = changed;
    }

    /**
     * The parameter named changed hides the field, so the field is read as this.changed. Its
     * lowest bit is set before updateChangedFlags.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        SettingsUi.ToggleRow(title, description, status, enabled, onValue, (Composer) composer, VoiceFilter.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
