package app.core;

import android.os.IBinder;

// Binder proxy for a remote interface descriptor.
public final class BinderConnection extends BinderProxyBase {
    /**
     * All behavior comes from BinderProxyBase; the byte is passed through unchanged.
     */
    public BinderConnection(IBinder remote, String descriptor, byte b) {
        super(remote, descriptor, b);
    }
}
