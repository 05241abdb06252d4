package app.core;

/**
 * Kind 5: DrawRootMenu's restart block under the name NavTreeKt makes it by: the first commit's PlaybackLambda kind 5
 * (its five-object form), which it hands on to.
 */
public final class QuintArgRestart implements EffectFunction {
    public final PlaybackLambda restart;

    public QuintArgRestart(PagerState pager, DrawContext context, ServiceHub hub, ClickAction onDismiss, Modifier2 modifier, int flags, byte kind) {
        this.restart = new PlaybackLambda(pager, context, hub, onDismiss, modifier, flags, kind);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return this.restart.invoke(composer, changed);
    }
}
