package app.core;

import android.os.SystemClock;
import android.util.SparseArray;

import java.util.concurrent.CopyOnWriteArrayList;

// Stand-in for media3's analytics collector: stamps player events with a PlaybackEventTime and hands each event to the registered listeners.
public final class PlayerCommands {
    private final CopyOnWriteArrayList<Object> listeners = new CopyOnWriteArrayList<>();
    private final SparseArray<PlaybackEventTime> lastEventTimes = new SparseArray<>();

    public PlaybackTimeline timeline;
    public int windowIndex;
    public MediaPeriodKey mediaPeriodId;
    public long positionMs;

    public void addListener(Object listener) {
        listeners.add(listener);
    }

    /** The event time for the period the player is playing now. */
    public PlaybackEventTime currentEventTime() {
        return createEventTime();
    }

    public PlaybackEventTime createEventTime() {
        return new PlaybackEventTime(SystemClock.elapsedRealtime(), timeline, windowIndex, mediaPeriodId, positionMs,
                timeline, windowIndex, mediaPeriodId, positionMs, 0L);
    }

    /** Records the time of the event under its code and invokes the event on every listener. */
    public void sendEvent(PlaybackEventTime eventTime, int eventCode, Callback4 event) {
        synchronized (lastEventTimes) {
            lastEventTimes.put(eventCode, eventTime);
        }
        for (Object listener : listeners) {
            event.invoke(listener);
        }
    }
}
