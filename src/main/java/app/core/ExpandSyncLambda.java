package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The content panel's progress follows whether a track is active: it runs to 1 when one is and
 * to 0 when none is (relaunched each time that flips).
 */
public final class ExpandSyncLambda extends SuspendLambdaBase implements Function2<Object, Object, Object> {
    public final CurrentTrackHolder currentTrackHolder;
    public final Animatable2 progress;
    public final boolean darkTheme;

    public ExpandSyncLambda(CurrentTrackHolder currentTrackHolder, Animatable2 progress, boolean darkTheme, Continuation completion) {
        super(2, completion);
        this.currentTrackHolder = currentTrackHolder;
        this.progress = progress;
        this.darkTheme = darkTheme;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        float target = this.currentTrackHolder.isActive() ? 1.0F : 0.0F;
        // The animation is the whole body, so it runs on the caller's continuation.
        return Animatable2.Companion.animate(this.progress, target, null, null, null, (Continuation) continuation, 12);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        return result;
    }
}
