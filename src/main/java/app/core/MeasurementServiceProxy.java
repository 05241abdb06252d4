package app.core;

import android.os.IBinder;

/**
 * Client side of the measurement service's binder (SyncService's descriptor) when the service lives in another
 * process: it holds the remote binder. No call of SyncService is made through it yet, so it sends none.
 */
public final class MeasurementServiceProxy extends BinderProxyBase {
    public MeasurementServiceProxy(IBinder remote) {
        super(remote, "com.google.android.gms.measurement.internal.IMeasurementService", (byte) 0);
    }
}
