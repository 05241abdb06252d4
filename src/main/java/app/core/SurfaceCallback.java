/*
 * Holds an owner, a payload, a width and a height, and uses them in two roles. As a Consumer2 it
 * stores a new surface holder on a SurfaceOwner and tells a PlayerListener; as a RemoteSessionTask
 * it sends a frame request to a RemoteSession, where action 0 draws a playlist and any other
 * action draws a surface. Owner and payload are kept as Object and cast on use, so the objects
 * passed in must match the path that will run.
 */
package app.core;

import android.os.RemoteException;
import android.view.Surface;

import java.util.List;

public final class SurfaceCallback implements RemoteSessionTask, Consumer2 {
    public final byte action;
    public final Object owner;
    public final Object surface;
    public final int width;
    public final int height;

    public SurfaceCallback(Object obj, Object obj2, int i, int i2, byte b) {
        this.action = b;
        this.owner = obj;
        this.surface = obj2;
        this.width = i;
        this.height = i2;
    }

    @Override
    public void accept(Object obj) {
        SurfaceOwner surfaceOwner = (SurfaceOwner) this.owner;
        Surface surface = (Surface) this.surface;
        PlayerListener playerListener = (PlayerListener) obj;
        // getClass on the fetched connection manager makes a null one throw before any surface
        // state changes.
        ConnectionManager connectionManager = (ConnectionManager) surfaceOwner.connectionSupplier.get();
        connectionManager.getClass();
        // A null surface clears both the listener's surface and the stored holder.
        if (surface == null) {
            playerListener.onSurfaceChanged(null);
            surfaceOwner.surfaceHolder = null;
            return;
        }
        // The holder is stored before the listener is told, so the owner already holds it during
        // the callback.
        surfaceOwner.surfaceHolder = new SurfaceHolderImpl(surface, this.width, this.height);
        playerListener.onSurfaceChanged(surfaceOwner.surfaceHolder);
    }

    @Override
    public void writeTo(RemoteSession renderTarget, int i) throws RemoteException {
        byte b = this.action;
        Object obj = this.surface;
        Object obj2 = this.owner;
        switch (b) {
            case 0: {
                FrameRequest frameRequest = (FrameRequest) obj2;
                List list = (List) obj;
                ObjectArrayBuilder newBuilder = ItemLists.newBuilder();
                // Each playlist entry is serialised with the request's count and the flag true,
                // and the results go into an immutable list.
                for (int i2 = 0; i2 < list.size(); i2++) {
                    PlaylistEntry playlistEntry = (PlaylistEntry) list.get(i2);
                    newBuilder.add(playlistEntry.serialize(frameRequest.getCount(), true));
                }
                BaseImmutableList build = newBuilder.build();
                ItemSet itemSet = new ItemSet(build);
                int count2 = frameRequest.getCount();
                FrameId frameId = frameRequest.frameId;
                // Counts of 2 or more send width and height in one call; lower counts draw with
                // the height only and then set the frame size in a second call.
                if (count2 >= 2) {
                    renderTarget.drawWithFrames(frameId, i, this.width, this.height, itemSet);
                } else {
                    renderTarget.drawFrame(frameId, i, this.height, itemSet);
                    renderTarget.setFrameSize(frameRequest.frameId, i, this.width, this.height);
                }
                return;
            }
            default:
                FrameRequest frameRequest2 = (FrameRequest) obj2;
                // Every action other than 0 treats the payload as a Surface.
                renderTarget.drawSurface(frameRequest2.frameId, i, (Surface) obj, this.width, this.height);
                return;
        }
    }
}
