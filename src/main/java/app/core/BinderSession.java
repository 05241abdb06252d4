package app.core;

import android.os.IBinder;

// Concrete BinderProxyBase for a binder interface.
public final class BinderSession extends BinderProxyBase {

    public BinderSession(IBinder binder, String descriptor, byte ignored) {
        super(binder, descriptor, ignored);
    }
}
