package app.core;

import app.aether.MainActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * MainActivity's startup jobs: kind 0 keeps the window's full-screen mode, kind 1 its screen
 * privacy, in step with the stored settings, for as long as the activity's scope lives.
 */
public final class WindowFlagsTask extends SuspendLambdaBase implements EffectFunction {
    public final AppContainer container;
    public final MainActivity activity;
    public final byte kind;
    private boolean started;

    public WindowFlagsTask(AppContainer container, MainActivity activity, Continuation completion, byte kind) {
        super(2, completion);
        this.container = container;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Continuation<Object> create(Object value, Continuation<Object> completion) {
        return new WindowFlagsTask(container, activity, completion, kind);
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((WindowFlagsTask) create(scope, (Continuation<Object>) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (started) {
            return Unit.INSTANCE;
        }
        started = true;
        ReadOnlyStateCell setting = kind == 0 ? container.mediaStore.fullScreenFlow : container.mediaStore.screenPrivacyFlow;
        // A state flow never completes, so this returns only when the scope is cancelled.
        return setting.state.collect(new WindowFlagBinder(activity, kind), this);
    }
}
