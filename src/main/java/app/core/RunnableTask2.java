/*
 * A Runnable whose kind byte picks one of five jobs, each working on the target object and the
 * integer id. Kind 0 passes the id to an IntConsumer. Kind 1 queues an Op for a session store on
 * its handler's thread and dispatches the id. Kind 2 sends event 1033 through the commands of an
 * mx1. Kind 3 releases a target together with its bindings. Any other kind removes the id from a
 * controller's active set.
 */
package app.core;

import app.core.mx1;

import android.os.Looper;
import android.util.SparseArray;

import java.util.Iterator;
import java.util.function.IntConsumer;

public final class RunnableTask2 implements Runnable {

    public final byte kind;

    public final int id;

    public final Object target;

    /**
     * This constructor always sets kind 2 and takes an mx1 as the target.
     */
    public RunnableTask2(mx1 player, int i, boolean z) {
        this.kind = (byte) 2;
        this.target = player;
        this.id = i;
    }

    public RunnableTask2(Object owner, int id, byte kind) {
        this.kind = kind;
        this.target = owner;
        this.id = id;
    }

    @Override
    public final void run() {
        byte b = this.kind;
        int i = this.id;
        Object owner = this.target;
        boolean z = false;
        switch (b) {
            case 0:
                ((IntConsumer) owner).accept(i);
                return;
            case 1:
                SessionState2 delegate = ((EventDispatcher) owner).listener;
                String str = BuildConfig.TAG;
                SessionStore sessionStore = ((SessionAdapter) delegate).owner.store;
                Op op = new Op(i, (byte) 0);
                sessionStore.getClass();
                // z is true only when this runs on the looper of the store's handler, and it is
                // passed to CounterUtils.checkState.
                if (Looper.myLooper() == ((HandlerHolder) sessionStore.holder).handler.getLooper()) {
                    z = true;
                }
                CounterUtils.checkState(z);
                // The count goes up before the ListenerEventTask is queued and before dispatch(i)
                // runs.
                sessionStore.count++;
                sessionStore.enqueue(new ListenerEventTask(sessionStore, op, (byte) 11));
                Integer value = (Integer) sessionStore.value;
                sessionStore.dispatch(i);
                return;
            case 2:
                mx1 player = (mx1) owner;
                PlayerCommands commands = player.U;
                player.a_3[i].renderer.getTrackType();
                commands.sendEvent(commands.currentEventTime(), 1033, new ByteOperation((byte) 23));
                return;
            case 3:
                TargetHolder holder = (TargetHolder) owner;
                Manager manager = (Manager) holder.manager;
                SparseArray registry = (SparseArray) holder.targets;
                TargetEntry targetStorage = (TargetEntry) registry.get(i);
                ResultKt.D(targetStorage != null, "Tried to release nonexistent target: %s", i);
                // Every binding for the id is removed from the local graph before the target entry
                // is updated. The entry is then dropped from the sparse array and, by its key,
                // from holder.entries.
                Iterator bindings = ((StreamRepository) holder.streams).bindingsFor(i).iterator();
                while (true) {
                    IteratorWrapper wrapper = (IteratorWrapper) bindings;
                    if (!((Iterator) wrapper.delegate).hasNext()) {
                        break;
                    }
                    Binding binding = (Binding) wrapper.next();
                    manager.localGraph().removeBinding(binding);
                }
                Graph graph = manager.localGraph();
                // The registry receives the target entry rebuilt with the graph's current snapshot
                // version.
                TargetEntry combinedWithSnapshotFilters = targetStorage.withSnapshot(graph.snapshotVersion());
                ((Manager) graph.owner).registry.update(combinedWithSnapshotFilters);
                registry.remove(i);
                holder.entries.remove(targetStorage.key);
                return;
            default:
                Controller controller = (Controller) owner;
                ActiveSet active = controller.active;
                active.remove(i);
                controller.pending.delete(i);
                Service service = controller.service;
                // A Retry is posted 500 ms later only when a service exists whose binder interface
                // version is below 5 and no ids remain active.
                if (service != null && service.binder.getInterfaceVersion() < 5 && active.isEmpty()) {
                    controller.handler.postDelayed(new Retry(controller, (byte) 1), 500L);
                    return;
                }
                return;
        }
    }
}
