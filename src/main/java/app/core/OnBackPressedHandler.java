/*
 * Routes back presses to callbacks tied to lifecycle owners. The dispatcher state is created
 * lazily on first access and then shared by registerCallbacks and addCallback. Each added callback
 * also registers a lifecycle observer and keeps a cleanup that refers to it.
 */
package app.core;

import android.window.OnBackInvokedDispatcher;

public final class OnBackPressedHandler {
    public final LazyValue dispatcherState;
    public final Runnable onBackPressed;

    public OnBackPressedHandler(Runnable runnable) {
        this.onBackPressed = runnable;
        ComputeTask supplier = new ComputeTask(this, (byte) 17);
        this.dispatcherState = new LazyValue(supplier);
    }

    public final DispatcherState getDispatcherState() {
        // The first call builds the state through the ComputeTask; later calls return the same
        // object.
        return (DispatcherState) this.dispatcherState.getValue();
    }

    public final void registerCallbacks(OnBackInvokedDispatcher onBackInvokedDispatcher) {
        // Adds two dispatcher callbacks to the shared list: one built with 0 and one with 1000000,
        // each with its own second argument.
        getDispatcherState().callbacks.add(new DispatcherCallback(onBackInvokedDispatcher, 0), 1);
        getDispatcherState().callbacks.add(new DispatcherCallback(onBackInvokedDispatcher, 1000000), 0);
    }

    public final void addCallback(BackCallback callback, LifecycleHost owner) {
        LifecycleBase lifecycle = owner.getLifecycle();
        // Owners that are already destroyed are ignored, so nothing is registered for them.
        if (((LifecycleTracker) lifecycle).currentState == LifecycleStage.DESTROYED) {
            return;
        }
        OwnerCallback ownerCallback = new OwnerCallback(callback, owner);
        RegisteredCallback registered = new RegisteredCallback(callback, ownerCallback);
        callback.handlers.add(registered);
        // The registration is added to the callback's handlers and updated before it is put into
        // the dispatcher's lists.
        registered.updateEnabled(false);
        CallbackLists.register(getDispatcherState().callbacks, registered);
        LifecycleBinding binding = new LifecycleBinding(registered, this, lifecycle);
        lifecycle.addObserver(binding);
        RemovalAction removal = new RemovalAction(lifecycle, binding, (byte) 1);
        // The removal action holds the lifecycle and the binding, and is stored among the
        // callback's cleanups.
        callback.cleanups.add(removal);
    }
}
