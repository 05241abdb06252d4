// Stand-in for com.google.android.gms.cast.framework.SessionManager (Play services): holds the current cast
// session, started when the stand-in receiver's route is selected.
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.StandInReceiver;

import java.util.concurrent.CopyOnWriteArrayList;

public class SessionManager {
    private final CopyOnWriteArrayList<SessionManagerListener<CastSession>> listeners = new CopyOnWriteArrayList<>();
    private CastSession current;

    public CastSession getCurrentCastSession() {
        return current;
    }

    public void addSessionManagerListener(SessionManagerListener<CastSession> listener, Class<CastSession> type) {
        listeners.addIfAbsent(listener);
    }

    public void removeSessionManagerListener(SessionManagerListener<CastSession> listener, Class<CastSession> type) {
        listeners.remove(listener);
    }

    /** Connects to the receiver (its route was selected) and tells the listeners, ending any earlier session. */
    public void startSession(StandInReceiver receiver) {
        endCurrentSession(true);
        CastSession session = new CastSession(receiver.device, receiver);
        for (SessionManagerListener<CastSession> l : listeners) l.onSessionStarting(session);
        session.setConnected(true);
        current = session;
        for (SessionManagerListener<CastSession> l : listeners) l.onSessionStarted(session, receiver.device.getDeviceId());
    }

    public void endCurrentSession(boolean stopCasting) {
        CastSession session = current;
        if (session == null) return;
        for (SessionManagerListener<CastSession> l : listeners) l.onSessionEnding(session);
        session.setConnected(false);
        current = null;
        for (SessionManagerListener<CastSession> l : listeners) l.onSessionEnded(session, 0);
    }
}
