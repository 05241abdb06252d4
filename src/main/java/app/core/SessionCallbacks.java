/*
 * Hooks a session reports to: events, errors, start, stop, flush, activity.
 */
package app.core;

public interface SessionCallbacks {
    void onEvent(SessionEvent event);

    boolean isActive();

    void flush();

    void onError(SessionError error);

    void onStart();

    void onStop();
}
