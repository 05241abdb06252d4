/*
 * Replays BarChart.drawBar when its group is invalidated. The constructor captures every argument,
 * and invoke passes them back with the composer it is handed.
 */
package app.core;

/** BarChart.drawBar's restart block: composes the bar again with the arguments it was made with. */
public final class DrawBarUpdate implements EffectFunction {
    public final BarEntry bar;
    public final boolean enabled;
    public final boolean visible;
    public final long delay;
    public final Modifier2 modifier;
    public final int flags;

    public DrawBarUpdate(BarEntry bar, boolean enabled, boolean visible, long delay, Modifier2 modifier, int flags) {
        this.bar = bar;
        this.enabled = enabled;
        this.visible = visible;
        this.delay = delay;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // Bit 0 is set on the stored flags before the update, so 6 becomes 7. The changed argument
        // itself is only cast and never read.
        BarChart.drawBar(bar, enabled, visible, delay, modifier, (Composer) composer, VoiceFilter.updateChangedFlags(flags | 1));
        return kotlin.Unit.INSTANCE;
    }
}
