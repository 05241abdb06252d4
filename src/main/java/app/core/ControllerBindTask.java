package app.core;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Kind 27: MainScreen's once-per-entry job joining its EffectsController and
 * OfflineStorageManager. What it does is not told by its caller, so it does nothing.
 */
public final class ControllerBindTask extends SuspendLambdaBase implements Function2<Object, Object, Object> {
    public final EffectsController effectsController;
    public final OfflineStorageManager manager;
    public final byte kind;

    public ControllerBindTask(EffectsController effectsController, OfflineStorageManager manager, Continuation completion, byte kind) {
        super(2, completion);
        this.effectsController = effectsController;
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (this.kind != 27) {
            throw new IllegalStateException("no bind job of kind " + this.kind);
        }
        return kotlin.Unit.INSTANCE;
    }
}
