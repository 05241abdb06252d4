package app.core;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

/** Kinds 0 and 1: the like buttons of NowPlayingScreen and the portrait panel (PlayerControls): store the opposite of the liked flag for the track (ApplyFlagTask) in the scope. */
public final class TrackLambda implements ClickAction {
    public final CoroutineScope scope;
    public final AppContainer container;
    public final Track track;
    public final FloatState liked;
    public final byte kind;

    public TrackLambda(CoroutineScope scope, AppContainer container, Track track, FloatState liked, byte kind) {
        this.scope = scope;
        this.container = container;
        this.track = track;
        this.liked = liked;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind != 0 && kind != 1) {
            throw new IllegalStateException("TrackLambda kind " + kind + " has no body");
        }
        ApplyFlagTask task = new ApplyFlagTask(container, track, liked, kind);
        BuildersKt.launch(scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                (s, continuation) -> task.invokeSuspend((kotlin.coroutines.Continuation) continuation));
        return UnitValue.INSTANCE;
    }
}
