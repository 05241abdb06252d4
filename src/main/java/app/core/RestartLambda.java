package app.core;

/**
 * Restart blocks: kind 5, LyricsRenderer.showLyricsContent's (the lyrics page again with the same arguments:
 * NoticeContentLambda's kind 5, which LyricsRenderer names RestartLambda); kind 9,
 * HomeScreenKt.MoodSection's (the mood row again: ComposeLambda's kind 9, which HomeScreenKt names RestartLambda).
 */
public final class RestartLambda implements re2 {
    private final byte kind;
    private final int changed;
    private final Track track;
    private final SwipeAnimationState scrollState;
    private final SettableValue activeDialogAction;
    private final java.util.List moods;
    private final ClickAction atTop;
    private final kotlin.jvm.functions.Function1 primaryAction;
    private final kotlin.jvm.functions.Function1 secondaryAction;

    public RestartLambda(byte kind, int changed, Track track, SwipeAnimationState scrollState, SettableValue activeDialogAction) {
        this.kind = kind;
        this.changed = changed;
        this.track = track;
        this.scrollState = scrollState;
        this.activeDialogAction = activeDialogAction;
        this.moods = null;
        this.atTop = null;
        this.primaryAction = null;
        this.secondaryAction = null;
    }

    public RestartLambda(java.util.List moods, ClickAction atTop, kotlin.jvm.functions.Function1 primaryAction, kotlin.jvm.functions.Function1 secondaryAction,
            int changed, byte kind) {
        this.kind = kind;
        this.changed = changed;
        this.track = null;
        this.scrollState = null;
        this.activeDialogAction = null;
        this.moods = moods;
        this.atTop = atTop;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        if (kind == 9) {
            return new ComposeLambda((Object) atTop, (Object) moods, (Object) primaryAction, (Object) secondaryAction, changed, (byte) 9).invoke(composer, changedArg);
        }
        return new NoticeContentLambda(kind, changed, track, scrollState, activeDialogAction).invoke(composer, changedArg);
    }
}
