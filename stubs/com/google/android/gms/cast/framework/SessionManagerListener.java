// Stand-in for com.google.android.gms.cast.framework.SessionManagerListener (Play services): told when a
// session starts and ends.
package com.google.android.gms.cast.framework;

/**
 * The methods have empty default bodies here, while Play services declares all nine abstract.
 */
public interface SessionManagerListener<T extends CastSession> {
    default void onSessionStarting(T session) {}
    default void onSessionStarted(T session, String sessionId) {}
    default void onSessionStartFailed(T session, int error) {}
    default void onSessionEnding(T session) {}
    default void onSessionEnded(T session, int error) {}
    default void onSessionResuming(T session, String sessionId) {}
    default void onSessionResumed(T session, boolean wasSuspended) {}
    default void onSessionResumeFailed(T session, int error) {}
    default void onSessionSuspended(T session, int reason) {}
}
