package app.core;

import android.os.RemoteException;

// Stand-in for media3's controller step that sends one command to the session (RemoteSessionTask); ResultDispatcher2
// is one. The build's SessionTask is another thing, a Runnable of the audio sink's events.
public interface RemoteSessionTask {
    void writeTo(RemoteSession session, int sequence) throws RemoteException;
}
