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
}
