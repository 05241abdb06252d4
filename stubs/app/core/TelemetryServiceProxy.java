package app.core;

import android.os.IBinder;

// Stand-in for the client side of Play services' notification telemetry service binder: it holds the remote binder;
// no telemetry call is made through it in the build.
public final class TelemetryServiceProxy extends BinderProxyBase {
    public TelemetryServiceProxy(IBinder remote, String descriptor, byte kind) {
        super(remote, descriptor, kind);
    }
}
