/*
 * Binder client that only passes its binder, descriptor and variant to BinderProxyBase.
 */
package app.core;

import android.os.IBinder;

/** Binder client stub. */
public final class RemoteServiceStub extends BinderProxyBase {
    public RemoteServiceStub(IBinder base, String descriptor, byte variant) { super(base, descriptor, variant); }
}
