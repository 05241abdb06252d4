/*
 * Binder stub that receives media-controller callback transactions under the
 * IMediaControllerCallback descriptor and forwards each one as post(code, value) to a
 * CompatControllerCallback. onTransact unpacks the parcel arguments and then either calls the
 * matching on* method or posts directly. Because the callback is held weakly, once it has been
 * collected the incoming calls are still read and acknowledged, but they are dropped.
 */
package app.core;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class MediaControllerCallbackStub extends Binder implements MediaControllerCallback {
    /**
     * A weak reference, so the stub does not keep the callback alive.
     */
    public final WeakReference callbackRef;

    public MediaControllerCallbackStub(CompatControllerCallback callback) {
        // Registering this object for the descriptor lets same-process callers obtain it directly
        // rather than through a proxy.
        this.attachInterface(this, "android.support.v4.media.session.IMediaControllerCallback");
        this.callbackRef = new WeakReference(callback);
    }

    @Override
    public final void onShuffleMode(int n) {
        CompatControllerCallback callback = (CompatControllerCallback)this.callbackRef.get();
        if (callback != null) {
            callback.post(12, n);
        }
    }

    @Override
    public final void onMetadataChanged(MediaState mediaState) {
        CompatControllerCallback callback = (CompatControllerCallback)this.callbackRef.get();
        if (callback != null) {
            callback.post(2, mediaState);
        }
    }

    public final IBinder asBinder() {
        return this;
    }

    @Override
    public final void onRepeatMode(int n) {
        CompatControllerCallback callback = (CompatControllerCallback)this.callbackRef.get();
        if (callback != null) {
            callback.post(9, n);
        }
    }

    /**
     * Codes 3, 9, 11, 12 and 13 check the interface token before reading data. Code 1598968902
     * writes the descriptor into reply, and any other code goes to Binder's default handling.
     * Every code handled here returns true.
     */
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        MediaState mediaState = null;
        if (code != 3) {
            if (code != 9) {
                if (code != 1598968902) {
                    Reference ref = this.callbackRef;
                    switch (code) {
                        default: {
                            return super.onTransact(code, data, reply, flags);
                        }
                        case 12: {
                            data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                            this.onShuffleMode(data.readInt());
                            return true;
                        }
                        case 13: {
                            data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                            CompatControllerCallback callback = (CompatControllerCallback)ref.get();
                            if (callback != null) {
                                callback.post(13, null);
                            }
                            return true;
                        }
                        case 11: 
                    }
                    data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
                    // Any non-zero int reads as true.
                    boolean enabled = data.readInt() != 0;
                    CompatControllerCallback callback = (CompatControllerCallback)ref.get();
                    if (callback == null) return true;
                    callback.post(11, enabled);
                    return true;
                }
                reply.getClass();
                reply.writeString("android.support.v4.media.session.IMediaControllerCallback");
                return true;
            }
            data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
            this.onRepeatMode(data.readInt());
            return true;
        }
        data.enforceInterface("android.support.v4.media.session.IMediaControllerCallback");
        MediaState value;
        // A non-zero marker means a MediaState parcel follows; zero means the metadata is null.
        if (data.readInt() != 0) {
            value = (MediaState)MediaState.CREATOR.createFromParcel(data);
        } else {
            value = mediaState;
        }
        // This goes through onMetadataChanged, which posts under code 2 even though the
        // transaction code was 3.
        this.onMetadataChanged(value);
        return true;
    }
}
