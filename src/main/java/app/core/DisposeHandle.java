package app.core;

import kotlinx.coroutines.Job;

/**
 * The onDispose of SuspendLambda3's effects. Kinds 1 and 2 take the lifecycle collector off its owner's lifecycle
 * and cancel the collection it started; kind 3 lets go of the held speed boost when the player screen leaves.
 */
public final class DisposeHandle implements Effects.Disposer {
    public final Object owner;
    public final Object registered;
    public final Object state;
    public final byte kind;

    public DisposeHandle(Object owner, Object registered, Object state, byte kind) {
        this.owner = owner;
        this.registered = registered;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public void dispose() {
        if (kind == 3) {
            // The boost only lasts while it is held on screen: the flag drops and the speed goes back to 1x.
            ((SettableValue) registered).setValue(Boolean.FALSE);
            ((AnimatedFloat) state).setFloatValue(1.0F);
            return;
        }
        ((LifecycleHost) owner).getLifecycle().removeObserver((LifecycleBase.Observer) registered);
        Job job = (Job) ((Holder) state).value;
        if (job != null) {
            job.cancel(null);
        }
        ((Holder) state).value = null;
    }
}
