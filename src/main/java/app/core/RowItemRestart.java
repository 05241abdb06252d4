/*
 * Reruns NavTreeKt.DrawRowItem with the same row, destination, modifier, width, enabled flag and
 * defaults whenever Compose restarts that call's scope.
 */
package app.core;

/** Kind 1: DrawRowItem's restart block. */
public final class RowItemRestart implements EffectFunction {
    public final DrawRow row;
    public final Route destination;
    public final Modifier2 modifier;
    public final float width;
    public final boolean enabled;
    public final int flags;
    public final int defaults;
    public final byte kind;

    public RowItemRestart(DrawRow row, Route destination, Modifier2 modifier, float width, boolean enabled, int flags, int defaults, byte kind) {
        this.row = row;
        this.destination = destination;
        this.modifier = modifier;
        this.width = width;
        this.enabled = enabled;
        this.flags = flags;
        this.defaults = defaults;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The saved changed flags get bit 0 set before VoiceFilter.updateChangedFlags, following
        // the Compose restart convention that marks the call as forced, so it recomposes instead
        // of skipping on unchanged arguments.
        NavTreeKt.DrawRowItem(this.row, this.destination, this.modifier, this.width, this.enabled, (Composer) composer, VoiceFilter.updateChangedFlags(this.flags | 1), this.defaults);
        return UnitValue.INSTANCE;
    }
}
