/*
 * Composite source that owns child sources keyed by id. addSource registers a child with a per-id
 * caller and listener, hooks that listener into the child's event and session lists on
 * this.handler, then prepares the child. Enable, disable and the pending-error check are passed to
 * every child. Release frees each child, detaches its listener and empties the map. The transform
 * hooks return their input unchanged unless a subclass overrides them.
 */
package app.core;

public abstract class SourceRegistry extends app.core.BaseSource {
    /**
     * Must be set before addSource, where getClass() on a null handler throws
     * NullPointerException.
     */
    public android.os.Handler handler;
    /**
     * Maps each id to its child source, caller and listener. The id is unique per registry.
     */
    public final java.util.HashMap sources;

    public SourceRegistry() {
        super();
        this.sources = new java.util.HashMap();
    }

    @Override
    public final void enableInternal() {
        java.util.Iterator entries = this.sources.values().iterator();
        while (entries.hasNext()) {
            app.core.SourceEntry entry = (app.core.SourceEntry) entries.next();
            entry.source.enable(entry.caller);
        }
    }

    @Override
    public final void disableInternal() {
        java.util.Iterator entries = this.sources.values().iterator();
        while (entries.hasNext()) {
            app.core.SourceEntry entry = (app.core.SourceEntry) entries.next();
            entry.source.disable(entry.caller);
        }
    }

    @Override
    public void throwPendingError() {
        java.util.Iterator entries = this.sources.values().iterator();
        while (entries.hasNext()) {
            ((app.core.SourceEntry) entries.next()).source.throwPendingError();
        }
    }

    @Override
    public void releaseInternal() {
        // The map is cleared only after the loop, so the iterator is never invalidated mid-walk.
        java.util.HashMap sources = this.sources;
        java.util.Iterator entries = sources.values().iterator();
        while (entries.hasNext()) {
            app.core.SourceEntry entry = (app.core.SourceEntry) entries.next();
            app.core.BaseSource source = entry.source;
            app.core.SourceListener listener = entry.listener;
            // The child is released before its listener is removed from both lists.
            source.release(entry.caller);
            source.removeEventListener(listener);
            source.removeSessionListener(listener);
        }
        sources.clear();
    }

    /**
     * Subclass hook for a child's timeline, with the id it was added under.
     */
    public abstract void prepareSource(Object id, app.core.BaseSource source, app.core.SourceTimeline timeline);

    /**
     * Identity by default: events keep the child's period key.
     */
    public app.core.MediaPeriodKey transformEvent(Object id, app.core.MediaPeriodKey key) {
        return key;
    }

    public long transformPosition(Object id, long position) {
        return position;
    }

    public int transformWindowIndex(int index, Object id) {
        return index;
    }

    public final void addSource(Object id, app.core.BaseSource source) {
        java.util.HashMap sources = this.sources;
        // Adding an id that is already present fails the check.
        app.core.AssertUtils.check(sources.containsKey(id) ^ true);
        app.core.BoundConsumer caller = new app.core.BoundConsumer(this, id);
        app.core.SourceListener listener = new app.core.SourceListener(this, id);
        // The entry is stored before the child is prepared, so listener callbacks during prepare
        // can find it.
        sources.put(id, new app.core.SourceEntry(source, caller, listener));
        android.os.Handler eventHandler = this.handler;
        eventHandler.getClass();
        source.getClass();
        java.util.concurrent.CopyOnWriteArrayList eventListeners = (java.util.concurrent.CopyOnWriteArrayList) source.eventHub.listenerList;
        app.core.ListenerWrapper wrapper = new app.core.ListenerWrapper();
        wrapper.handler = eventHandler;
        wrapper.listener = listener;
        // The listener is delivered on this registry's handler for both event and session
        // callbacks.
        eventListeners.add(wrapper);
        android.os.Handler sessionHandler = this.handler;
        sessionHandler.getClass();
        java.util.concurrent.CopyOnWriteArrayList sessionHandlers = source.sessionHub.handlerList;
        app.core.HandlerHolder holder = new app.core.HandlerHolder();
        holder.handler = sessionHandler;
        holder.state = listener;
        sessionHandlers.add(holder);
        app.core.MetricsSession metricsSession = this.metricsSession;
        // metricsSession and paramsHolder come from the base class and must already be non-null.
        // getClass() throws NullPointerException here otherwise.
        metricsSession.getClass();
        app.core.ParamsHolder paramsHolder = this.paramsHolder;
        paramsHolder.getClass();
        source.prepare(caller, metricsSession, paramsHolder);
        // The child is disabled right away while activeCallers is empty.
        if (this.activeCallers.isEmpty()) {
            source.disable(caller);
        }
    }
}
