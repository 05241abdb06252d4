package app.core;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

// Stand-in for Play services' service client base under the names its telemetry client overrides: the service
// interface is made by createServiceInterface, and the client may look its service up dynamically. Play services is
// not on this device, so, as with ServiceClient, no service is ever bound.
public abstract class RemoteServiceClient extends ServiceClient {
    protected RemoteServiceClient(Context context, Looper looper, int serviceId, ClientConfig config,
                                  ConnectionCallbacks connectedListener, ConnectionListener failedListener) {
        super(context, looper, serviceId, config, connectedListener, failedListener);
    }

    public abstract IInterface createServiceInterface(IBinder binder);

    @Override
    public IInterface asInterface(IBinder binder) {
        return createServiceInterface(binder);
    }

    /** Whether the service is looked up through the dynamic module loader. */
    public boolean getUseDynamicLookup() {
        return false;
    }
}
