package app.core;

/**
 * NoticeContentLambda kind 18's surface content (kind 11; no file shows it): a check while the surface's state (first)
 * is on, which the surface's press (ToggleAction kind 3) flips. SectionItems under this name, over
 * the same values: kind 5 is SectionRenderer's history head ("Listening History"), kinds 6 and 7 FeedRenderLambda's
 * rows of the folder choice ("All Folders", "All of" a folder).
 */
public final class PlaybackScreenContent implements ComposableFunction2, ComposableFunction3 {
    public final SettableValue on;
    public final AnimationState animation;
    public final SettableValue other;
    public final boolean flag;
    public final byte kind;

    /** Kinds 5 to 7's SectionItems, else null. */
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

    /** Kind 6: the "All Folders" row over the folder filter, the phone's folders and the container. */
    public PlaybackScreenContent(FolderFilter filter, java.util.List folders, AppContainer container, boolean flag, byte kind) {
        this.on = null;
        this.animation = null;
        this.other = null;
        this.flag = flag;
        this.kind = kind;
        this.history = new SectionItems(filter, container, folders, kind);
    }

    /** Kind 7: the "All of" row of folder, which onToggle includes or leaves out. */
    public PlaybackScreenContent(String folder, FolderFilter filter, kotlin.jvm.functions.Function1 onToggle, byte kind) {
        this.on = null;
        this.animation = null;
        this.other = null;
        this.flag = false;
        this.kind = kind;
        this.history = new SectionItems(folder, filter, onToggle, kind);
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
