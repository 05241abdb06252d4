package app.core;

/** LyricsRenderer.showLyricsContent's restart block (kind 5): composes the lyrics page again with the same arguments. */
public final class RestartLambda implements re2 {
    private final byte kind;
    private final int changed;
    private final Track track;
    private final SwipeAnimationState scrollState;
    private final SettableValue activeDialogAction;

    public RestartLambda(byte kind, int changed, Track track, SwipeAnimationState scrollState, SettableValue activeDialogAction) {
        this.kind = kind;
        this.changed = changed;
        this.track = track;
        this.scrollState = scrollState;
        this.activeDialogAction = activeDialogAction;
    }

    @Override
    public Object invoke(Object composer, Object changedArg) {
        LyricsRenderer.showLyricsContent(track, scrollState, activeDialogAction, (Composer) composer, Ulong.updateChangedFlags(changed | 1));
        return k87.a;
    }
}
