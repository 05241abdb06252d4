package app.core;

import android.os.Handler;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

/**
 * The base of the player's media sources, which a SourceHolder wraps in a MaskingSource. It keeps
 * the callers that prepared it, the ones that have it enabled, and the listeners of its load and
 * session events (SourceRegistry adds its children's).
 */
public abstract class BaseSource {
    public final ArrayList<SourceConsumer> callers = new ArrayList<>(1);
    public final HashSet<SourceConsumer> activeCallers = new HashSet<>(1);
    public final EventHub eventHub = new EventHub();
    public final SessionHub sessionHub = new SessionHub();
    public MetricsSession metricsSession;
    public ParamsHolder paramsHolder;
    public Streamer timeline;

    public abstract void enableInternal();

    public abstract void disableInternal();

    public abstract void releaseInternal();

    public abstract void throwPendingError();

    /** Starts preparing for the first caller; a later caller gets the timeline already known. */
    public abstract void prepareInternal(ParamsHolder params);

    public final void prepare(SourceConsumer caller, MetricsSession metricsSession, ParamsHolder paramsHolder) {
        this.metricsSession = metricsSession;
        callers.add(caller);
        if (callers.size() == 1) {
            this.paramsHolder = paramsHolder;
            activeCallers.add(caller);
            prepareInternal(paramsHolder);
        } else if (timeline != null) {
            enable(caller);
            caller.accept(this, timeline);
        }
    }

    public final void enable(SourceConsumer caller) {
        boolean wasDisabled = activeCallers.isEmpty();
        activeCallers.add(caller);
        if (wasDisabled) {
            enableInternal();
        }
    }

    public final void disable(SourceConsumer caller) {
        boolean wasEnabled = !activeCallers.isEmpty();
        activeCallers.remove(caller);
        if (wasEnabled && activeCallers.isEmpty()) {
            disableInternal();
        }
    }

    public final void release(SourceConsumer caller) {
        callers.remove(caller);
        if (!callers.isEmpty()) {
            disable(caller);
            return;
        }
        timeline = null;
        metricsSession = null;
        paramsHolder = null;
        activeCallers.clear();
        releaseInternal();
    }

    /** A new timeline goes to every caller. */
    public final void refreshTimeline(Streamer timeline) {
        this.timeline = timeline;
        for (SourceConsumer caller : callers) {
            caller.accept(this, timeline);
        }
    }

    public final void addEventListener(Handler handler, SourceListener listener) {
        ListenerWrapper wrapper = new ListenerWrapper();
        wrapper.handler = handler;
        wrapper.listener = listener;
        eventHub.listenerList.add(wrapper);
    }

    public final void removeEventListener(SourceListener listener) {
        Iterator it = eventHub.listenerList.iterator();
        while (it.hasNext()) {
            ListenerWrapper wrapper = (ListenerWrapper) it.next();
            if (wrapper.listener == listener) {
                eventHub.listenerList.remove(wrapper);
            }
        }
    }

    public final void removeSessionListener(SourceListener listener) {
        Iterator it = sessionHub.handlerList.iterator();
        while (it.hasNext()) {
            HandlerHolder holder = (HandlerHolder) it.next();
            if (holder.state == listener) {
                sessionHub.handlerList.remove(holder);
            }
        }
    }
}
