package app.core;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

// Stand-in for Play services' BaseGmsClient, the client of one Play services API (such as the sign-in
// service). Play services is not on this device: the client never binds its service, so it never reports a
// connection and its callers see no signed-in account; getService() fails as on an unconnected client.
public abstract class BaseGmsClient extends ServiceClient {
    public final Context context;
    public final Looper looper;
    public final int serviceId;
    public final ConnectionCallbacks connectionCallbacks;
    public final ConnectionListener connectionListener;
    public final ConnectionListener failedListener;

    protected BaseGmsClient(Context context, Looper looper, int serviceId, ConnectionCallbacks connectionCallbacks,
                            ConnectionListener connectionListener, ConnectionListener failedListener) {
        this.context = context;
        this.looper = looper;
        this.serviceId = serviceId;
        this.connectionCallbacks = connectionCallbacks;
        this.connectionListener = connectionListener;
        this.failedListener = failedListener;
    }

    public abstract boolean requiresSignIn();

    public abstract boolean requiresGooglePlayServices();

    /** The service interface over a bound binder. */
    public abstract IInterface asInterface(IBinder binder);

    public abstract String getServiceDescriptor();

    public abstract String getStartServiceAction();

    /** The lowest Play services version the API works with. */
    public abstract int getMinApkVersion();

    public abstract ApiFeature[] getRequiredFeatures();

    public abstract Bundle getExtras();
}
