package app.core;

/**
 * NoticeContentLambda kind 18's surface content (kind 11; no file shows it): a check while the surface's state (first)
 * is on, which the surface's press (ToggleAction kind 3) flips. Kind 5 is SectionRenderer's history head: the first
 * commit's "Listening History" header, SectionItems kind 5, over the same plays, songs and state.
 */
public final class PlaybackScreenContent implements ComposableFunction2, ComposableFunction3 {
    public final SettableValue on;
    public final AnimationState animation;
    public final SettableValue other;
    public final boolean flag;
    public final byte kind;

    /** Kind 5's header, else null. */
    public final SectionItems history;

    public PlaybackScreenContent(SettableValue on, AnimationState animation, SettableValue other, boolean flag, byte kind) {
        this.on = on;
        this.animation = animation;
        this.other = other;
        this.flag = flag;
        this.kind = kind;
        this.history = null;
    }

    public PlaybackScreenContent(java.util.List plays, java.util.List tracks, SettableValue selection, byte kind) {
        this.on = null;
        this.animation = null;
        this.other = selection;
        this.flag = false;
        this.kind = kind;
        this.history = new SectionItems(plays, tracks, selection, kind);
    }

    @Override
    public Object invoke(Object itemScope, Object composer, Object changed) {
        return history.invoke(itemScope, composer, changed);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        if ((Boolean) this.on.getValue()) {
            IconView.icon(IconType.Check, ModifierCompanion.INSTANCE, 18.0f, 0L, 0.0f, (ComposerImpl) composer, 0, 16);
        }
        return kotlin.Unit.INSTANCE;
    }
}
