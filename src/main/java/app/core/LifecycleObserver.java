/*
 * Reacts to lifecycle events in one of three ways, chosen by id, using owner, handler and callback
 * objects whose types depend on that id. Ids 0 and 1 start something on one event and keep its
 * result in a Holder: id 0 on resume and pause, id 1 on start and stop, where the result is also
 * cancelled. Any other id adds an observer entry to a registry's list when the event reaching the
 * target state arrives. It removes that entry on the event LifecycleEvents.eventFor gives, and
 * removes the observer through the registry on destroy.
 */
package app.core;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.StateFlow;

import java.io.Serializable;
import java.util.concurrent.CopyOnWriteArrayList;

public final class LifecycleObserver implements LifecycleCallback {
    public final byte id;
    /**
     * These three fields are cast to different types in onStateChanged according to id, so the
     * constructor arguments must match the id given.
     */
    public final Object callback;
    public final Serializable handler;
    public final Object owner;

    public LifecycleObserver(Object owner, Serializable handler, Object callback, byte id) {
        this.id = id;
        this.owner = owner;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public final void onStateChanged(Lifecycle lifecycle, LifecycleEvent lifecycleEvent) {
        LifecycleEvent targetEvent;
        switch (this.id) {
            case 0: {
                StateFlow stateFlow = (StateFlow) this.owner;
                Holder holder = (Holder) this.handler;
                Function1 function1 = (Function1) this.callback;
                switch (lifecycleEvent) {
                    case ON_RESUME:
                        // The function result stays in the holder until the pause event clears it.
                        holder.value = function1.invoke(stateFlow);
                        break;
                    case ON_PAUSE: {
                        Subscription subscription = (Subscription) holder.value;
                        holder.value = null;
                        break;
                    }
                    default:
                        break;
                }
                return;
            }
            case 1: {
                StartSource startSource = (StartSource) this.owner;
                Holder holder = (Holder) this.handler;
                Function1 function1 = (Function1) this.callback;
                switch (lifecycleEvent) {
                    case ON_START:
                        holder.value = function1.invoke(startSource);
                        break;
                    case ON_STOP: {
                        // The result is nullable, e.g. when stop arrives without an earlier start,
                        // so cancel only runs when one is stored.
                        Cancellable cancellable = (Cancellable) holder.value;
                        if (cancellable != null) {
                            cancellable.cancel();
                        }
                        holder.value = null;
                        break;
                    }
                    default:
                        break;
                }
                return;
            }
            default: {
                ObserverRegistry observerRegistry = (ObserverRegistry) this.owner;
                LifecycleState lifecycleState = (LifecycleState) this.handler;
                ObserverEntry observerEntry = (ObserverEntry) this.callback;
                observerRegistry.getClass();
                Notifier notifier = observerRegistry.notifier;
                CopyOnWriteArrayList entries = observerRegistry.entries;
                LifecycleEvent.Companion.getClass();
                // State ordinals 2, 3 and 4 map to ON_CREATE, ON_START and ON_RESUME; any other
                // ordinal gives no target event.
                int ordinal = lifecycleState.ordinal();
                if (ordinal == 2) {
                    targetEvent = LifecycleEvent.ON_CREATE;
                } else if (ordinal == 3) {
                    targetEvent = LifecycleEvent.ON_START;
                } else if (ordinal != 4) {
                    targetEvent = null;
                } else {
                    targetEvent = LifecycleEvent.ON_RESUME;
                }
                // The entry is added and the notifier run only when the event reaching the target
                // state arrives; the destroy branch is tested before eventFor, so destroy always
                // goes through removeObserver.
                if (lifecycleEvent == targetEvent) {
                    entries.add(observerEntry);
                    notifier.run();
                } else if (lifecycleEvent == LifecycleEvent.ON_DESTROY) {
                    observerRegistry.removeObserver(observerEntry);
                } else if (lifecycleEvent == LifecycleEvents.eventFor(lifecycleState)) {
                    entries.remove(observerEntry);
                    notifier.run();
                }
                return;
            }
        }
    }
}
