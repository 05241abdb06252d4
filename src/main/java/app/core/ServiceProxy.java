/*
 * Binder proxy for CallbackService. writeCallback takes a parcel from the base class, writes the
 * callback interface into it, and hands it back to the base class to transact.
 */
package app.core;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ServiceProxy extends BinderProxyBase implements CallbackService {
    @Override
    public final void writeCallback(RemoteCallback callback) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtil.writeInterface(data, callback);
        transactParcel(data);
    }

    public ServiceProxy(IBinder binder, String descriptor, byte flag) {
        super(binder, descriptor, flag);
    }
}
