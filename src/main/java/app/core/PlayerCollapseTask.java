package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Keyed on whether a track is active: with none active, the player panel goes back to rest. */
public final class PlayerCollapseTask extends SuspendLambdaBase implements Function2<Object, Object, Object> {
    public final SwipeAnimationState playerSwipe;
    public final ObservedState trackState;

    public PlayerCollapseTask(SwipeAnimationState playerSwipe, ObservedState trackState, Continuation completion) {
        super(2, completion);
        this.playerSwipe = playerSwipe;
        this.trackState = trackState;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultChecks.throwOnFailure(result);
        if (!((CurrentTrackHolder) this.trackState.getValue()).isActive()) {
            this.playerSwipe.animateToStart();
        }
        return kotlin.Unit.INSTANCE;
    }
}
