/*
 * Forwards onSessionUpdate across a binder by transacting a freshly created request; the
 * constructor hands its binder, string and byte straight to BinderProxyBase.
 */
package app.core;

import android.os.IBinder;
import android.os.RemoteException;

public final class RemoteSessionStub extends BinderProxyBase implements SessionCallback {
    @Override
    public final void onSessionUpdate() throws RemoteException {
        transact(createRequest());
    }

    public RemoteSessionStub(IBinder iBinder, String str, byte b) {
        super(iBinder, str, b);
    }
}
