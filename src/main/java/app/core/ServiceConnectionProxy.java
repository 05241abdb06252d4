/*
 * A binder proxy typed as ServiceInterface; its constructor only forwards the binder, string and
 * kind to BinderProxyBase.
 */
package app.core;

import android.os.IBinder;

public final class ServiceConnectionProxy extends BinderProxyBase implements ServiceInterface {
    public ServiceConnectionProxy(IBinder iBinder, String str, byte kind) {
        super(iBinder, str, kind);
    }
}
