package app.core;

/**
 * NoticeContentLambda kind 18's surface content (kind 11; no file shows it): a check while the surface's state (first)
 * is on, which the surface's press (ToggleAction kind 3) flips.
 */
public final class PlaybackScreenContent implements ComposableFunction2 {
    public final SettableValue on;
    public final AnimationState animation;
    public final SettableValue other;
    public final boolean flag;
    public final byte kind;

    public PlaybackScreenContent(SettableValue on, AnimationState animation, SettableValue other, boolean flag, byte kind) {
        this.on = on;
        this.animation = animation;
        this.other = other;
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        if ((Boolean) this.on.getValue()) {
            IconView.icon(IconType.Check, ModifierCompanion.INSTANCE, 18.0f, 0L, 0.0f, (ComposerImpl) composer, 0, 16);
        }
        return kotlin.Unit.INSTANCE;
    }
}
