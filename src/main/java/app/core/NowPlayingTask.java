/*
 * Suspend lambda for the main screen: when run, it checks the now-playing request and the current
 * track. If both hold, it clears the request in MainActivity.NowPlayingAsked and animates the
 * player swipe to its end. It finishes without suspending.
 */
package app.core;

import app.aether.MainActivity;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Kind 1: a launch that asks for the now-playing screen opens the player panel once a track is
 * playing; the request is consumed, so it is acted on once.
 */
public final class NowPlayingTask extends SuspendLambdaBase implements Function2<Object, Object, Object> {
    public final SwipeAnimationState playerSwipe;
    public final ObservedState nowPlayingAsked;
    public final ObservedState trackState;
    public final byte kind;

    public NowPlayingTask(SwipeAnimationState playerSwipe, ObservedState nowPlayingAsked, ObservedState trackState, Continuation completion, byte kind) {
        // Arity 2, matching invoke's scope and continuation.
        super(2, completion);
        this.playerSwipe = playerSwipe;
        this.nowPlayingAsked = nowPlayingAsked;
        this.trackState = trackState;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs the body at once on this instance, ignoring both arguments.
        return invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (this.kind != 1) {
            throw new IllegalStateException("no now-playing task of kind " + this.kind);
        }
        // Both must hold: a request with no active track, or an active track with no request,
        // leaves the request and the panel untouched.
        if ((Boolean) this.nowPlayingAsked.getValue() && ((CurrentTrackHolder) this.trackState.getValue()).isActive()) {
            ((MutableStateFlowImpl) MainActivity.NowPlayingAsked).updateState(null, Boolean.FALSE);
            this.playerSwipe.animateToEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
