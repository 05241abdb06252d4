package app.core;

import android.os.RemoteException;

// Stand-in for media3's MediaSessionImpl.RemoteControllerTask: a message sent to one controller through its callback
// with the request's sequence number.
public interface ResultSender {
    void sendResult(PeerId peer, int sequence) throws RemoteException;
}
