package app.core;

import android.os.Bundle;
import android.os.RemoteException;

/**
 * Told about a player session's changes. Every method does nothing unless overridden.
 */
public interface SessionCallback {
    /**
     * The session's extras were replaced by these.
     */
    default void setExtras(PlayerSession session, Bundle extras) {
    }

    /**
     * The session changed and its other side is to be told.
     */
    default void onSessionUpdate() throws RemoteException {
    }
}
