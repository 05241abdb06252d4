package app.core;

/** Kind 5: DrawRootMenu's restart block. */
public final class QuintArgRestart implements EffectFunction {
    public final PagerState pager;
    public final DrawContext context;
    public final ServiceHub hub;
    public final ClickAction onDismiss;
    public final Modifier2 modifier;
    public final int flags;
    public final byte kind;

    public QuintArgRestart(PagerState pager, DrawContext context, ServiceHub hub, ClickAction onDismiss, Modifier2 modifier, int flags, byte kind) {
        this.pager = pager;
        this.context = context;
        this.hub = hub;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
        this.flags = flags;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        NavTreeKt.DrawRootMenu(this.pager, this.context, this.hub, this.onDismiss, this.modifier, (Composer) composer, VoiceFilter.updateChangedFlags(this.flags | 1));
        return UnitValue.INSTANCE;
    }
}
