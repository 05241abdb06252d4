/*
 * Captures the arguments of one NavTreeKt.DrawItemChildren call so the composition can run it
 * again with a new composer. Nothing is computed; each field is handed back in constructor order.
 */
package app.core;

/** DrawItemChildren's restart block. */
public final class DrawItemChildrenRestart implements EffectFunction {
    public final AnchorEnum anchor;
    public final PagerState pager;
    public final ReelItemRenderer renderer;
    public final DrawContext context;
    public final ServiceHub hub;
    public final ClickAction onDismiss;
    public final ClickAction onReset;
    /**
     * The changed mask from the first call, reused on each restart.
     */
    public final int flags;

    public DrawItemChildrenRestart(AnchorEnum anchor, PagerState pager, ReelItemRenderer renderer, DrawContext context, ServiceHub hub, ClickAction onDismiss, ClickAction onReset, int flags) {
        this.anchor = anchor;
        this.pager = pager;
        this.renderer = renderer;
        this.context = context;
        this.hub = hub;
        this.onDismiss = onDismiss;
        this.onReset = onReset;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The changed argument is not read at all; only the stored flags, with bit 0 set, reach
        // updateChangedFlags.
        NavTreeKt.DrawItemChildren(this.anchor, this.pager, this.renderer, this.context, this.hub, this.onDismiss, this.onReset, (Composer) composer, VoiceFilter.updateChangedFlags(this.flags | 1));
        return UnitValue.INSTANCE;
    }
}
