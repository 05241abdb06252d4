/*
 * Sets up a remote service client for a notification telemetry binder service. It names the
 * interface descriptor and start action, requires the telemetry features and a minimum APK
 * version, and wraps the returned binder in a proxy.
 */
package app.core;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class NotificationTelemetryClient extends RemoteServiceClient {

    @Override
    public final IInterface createServiceInterface(IBinder iBinder) {
        // A null binder yields a null interface instead of a proxy.
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientNotificationTelemetryService");
        // Reuses the local interface when queryLocalInterface returns one of this proxy type, and
        // otherwise wraps the remote binder in a new proxy.
        return queryLocalInterface instanceof TelemetryServiceProxy ? (TelemetryServiceProxy) queryLocalInterface : new TelemetryServiceProxy(iBinder, "com.google.android.gms.common.internal.service.IClientNotificationTelemetryService", (byte) 1);
    }

    @Override
    public final ApiFeature[] getRequiredFeatures() {
        return ApiFeatures.TELEMETRY;
    }

    @Override
    public final int getMinApkVersion() {
        return 253600000;
    }

    @Override
    public final String getServiceDescriptor() {
        // Must match the descriptor used in createServiceInterface for the binder lookup to agree.
        return "com.google.android.gms.common.internal.service.IClientNotificationTelemetryService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.common.telemetry.notification.service.START";
    }

    @Override
    public final boolean getUseDynamicLookup() {
        return true;
    }

    /**
     * Passes every argument straight to the superclass and adds no state of its own.
     */
    public NotificationTelemetryClient(Context context, Looper looper, int i, ClientConfig clientConfig, ConnectionCallbacks connectionCallback, ConnectionListener connectionFailureListener) {
        super(context, looper, i, clientConfig, connectionCallback, connectionFailureListener);
    }
}
