package app.core;

import android.os.RemoteException;

// Stand-in for media3's session binder interface as a controller's commands call it: the caller's binder, the
// command's sequence number and the new value.
public interface RemoteSession {
    void setShuffleModeEnabled(Object caller, int sequence, boolean enabled) throws RemoteException;

    void setPlayWhenReady(Object caller, int sequence, boolean playWhenReady) throws RemoteException;

    void setDeviceMuted(Object caller, int sequence, boolean muted) throws RemoteException;
}
