/*
 * Service client for the Google Play services measurement service: it supplies the interface
 * descriptor and start action used to bind, states a minimum APK version, and turns the returned
 * binder into a service interface.
 */
package app.core;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class MeasurementServiceConnector extends ServiceClient {
    public MeasurementServiceConnector(Context context, Looper looper, ClientSupervisor supervisor, ApiAvailability availability, int clientId, ConnectionCallbacks callbacks, ConnectionListener failedListener, String clientName) {
        super(context, looper, supervisor, availability, clientId, callbacks, failedListener, clientName);
    }

    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }

    @Override
    public final IInterface asInterface(IBinder iBinder) {
        // A null binder yields null instead of a proxy.
        if (iBinder == null) {
            return null;
        }
        // When the binder lives in the same process and its local object is a SyncService, that
        // object is used directly; otherwise calls go through a MeasurementServiceProxy wrapping
        // the binder.
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.measurement.internal.IMeasurementService");
        return localInterface instanceof SyncService ? (SyncService) localInterface : new MeasurementServiceProxy(iBinder);
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.measurement.internal.IMeasurementService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.measurement.START";
    }
}
