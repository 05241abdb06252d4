package app.core;

import android.os.RemoteException;

// Stand-in for a Play services remote service that takes a callback.
public interface CallbackService {
    void writeCallback(RemoteCallback callback) throws RemoteException;
}
