/*
 * Broadcasts events to every registered listener by posting a task onto that listener's own
 * handler instead of calling it directly. Listeners are held in a CopyOnWriteArrayList, so each
 * loop walks a snapshot, and adding or removing listeners during a broadcast throws no
 * ConcurrentModificationException. Each posted task gets this broadcaster, the listener's state
 * and any event value. Callbacks run later on the listener's handler, not before the notify method
 * returns.
 */
package app.core;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ListenerBroadcaster {
    public final int priority;
    public final CopyOnWriteArrayList listeners;
    public final MediaPeriodKey executor;

    public ListenerBroadcaster(CopyOnWriteArrayList copyOnWriteArrayList, int i, MediaPeriodKey mediaPeriodKey) {
        this.listeners = copyOnWriteArrayList;
        this.priority = i;
        this.executor = mediaPeriodKey;
    }

    public final void notifyResult(JsonReader2 jsonReader2) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            HandlerHolder handlerHolder = (HandlerHolder) it.next();
            ListenerSink listenerState = (ListenerSink) handlerHolder.state;
            // NotifyTask is also used by notifyError, which passes 6, so the byte is what tells
            // the two events apart.
            BuildConfig.post(handlerHolder.handler, new NotifyTask(this, listenerState, jsonReader2, (byte) 7));
        }
    }

    public final void notifyComplete() {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            HandlerHolder handlerHolder = (HandlerHolder) it.next();
            ListenerSink listenerState = (ListenerSink) handlerHolder.state;
            // RunnableDispatch serves both completion (1) and cancellation (0) in notifyCancel,
            // told apart by the byte.
            BuildConfig.post(handlerHolder.handler, new RunnableDispatch(this, listenerState, (byte) 1));
        }
    }

    public final void notifyProgress(int i) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            HandlerHolder handlerHolder = (HandlerHolder) it.next();
            ListenerSink listenerState = (ListenerSink) handlerHolder.state;
            // The progress value i is captured in the task when it is posted, so every listener
            // gets the same value.
            BuildConfig.post(handlerHolder.handler, new ProgressTask(this, listenerState, i, (byte) 1));
        }
    }

    public final void notifyError(Exception exc) {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            HandlerHolder handlerHolder = (HandlerHolder) it.next();
            ListenerSink listenerState = (ListenerSink) handlerHolder.state;
            BuildConfig.post(handlerHolder.handler, new NotifyTask(this, listenerState, exc, (byte) 6));
        }
    }

    public final void notifyCancel() {
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            HandlerHolder handlerHolder = (HandlerHolder) it.next();
            ListenerSink listenerState = (ListenerSink) handlerHolder.state;
            BuildConfig.post(handlerHolder.handler, new RunnableDispatch(this, listenerState, (byte) 0));
        }
    }
}
