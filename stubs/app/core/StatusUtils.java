package app.core;

import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

// Stand-in for Play services' status of a failed remote call: code 19 (remote exception), with the exception's type and message.
public final class StatusUtils {
    private StatusUtils() {
    }

    public static Status toStatus(RemoteException e) {
        return new Status(19, e.getClass().getSimpleName() + ": " + e.getLocalizedMessage());
    }

    /** The same status under the name the listener calls use. */
    public static Status fromException(RemoteException e) {
        return toStatus(e);
    }
}
