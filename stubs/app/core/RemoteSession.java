package app.core;

import android.os.RemoteException;
import android.view.Surface;

// Stand-in for media3's session binder interface as a controller's commands call it: the caller's binder, the
// command's sequence number and the new value (SurfaceCallback's playlist and surface commands are below).
public interface RemoteSession {
    void setShuffleModeEnabled(Object caller, int sequence, boolean enabled) throws RemoteException;

    void setPlayWhenReady(Object caller, int sequence, boolean playWhenReady) throws RemoteException;

    void setDeviceMuted(Object caller, int sequence, boolean muted) throws RemoteException;

    /** SurfaceCallback's playlist commands (the items as a bundle list, with a start index and position, or
     * without, followed by the second value), under the names that file gives them. */
    void drawWithFrames(Object caller, int sequence, int startIndex, int startPosition, ItemSet items) throws RemoteException;

    void drawFrame(Object caller, int sequence, int value, ItemSet items) throws RemoteException;

    void setFrameSize(Object caller, int sequence, int first, int second) throws RemoteException;

    /** The controller's video surface, with its size. */
    void drawSurface(Object caller, int sequence, Surface surface, int width, int height) throws RemoteException;
}
