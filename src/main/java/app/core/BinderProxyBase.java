package app.core;

import android.os.IBinder;
import android.os.IInterface;

/**
 * Base of the client-side binder proxies: holds the remote binder and the interface descriptor its
 * calls are sent under.
 */
public abstract class BinderProxyBase implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public BinderProxyBase(IBinder remote, String descriptor, byte kind) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }
    /** A new parcel for a call, starting with this interface's descriptor. */
    public android.os.Parcel obtainParcel() {
        android.os.Parcel data = android.os.Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        return data;
    }

    /** Sends data as the first call of the interface; see transact. */
    public void transactParcel(android.os.Parcel data) throws android.os.RemoteException {
        transact(data, IBinder.FIRST_CALL_TRANSACTION);
    }

    /** Sends data as call code to the remote side one way: no reply is waited for. */
    public void transact(android.os.Parcel data, int code) throws android.os.RemoteException {
        try {
            remote.transact(code, data, null, IBinder.FLAG_ONEWAY);
        } finally {
            data.recycle();
        }
    }

    /** The same as obtainParcel, under the name some proxies call it by. */
    public android.os.Parcel createRequest() {
        return obtainParcel();
    }

    /** The same as transactParcel, under the name some proxies call it by. */
    public void transact(android.os.Parcel data) throws android.os.RemoteException {
        transactParcel(data);
    }
}
