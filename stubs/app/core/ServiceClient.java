package app.core;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

// Stand-in for Play services' service client base (GmsClient): the service it binds (its descriptor, start
// action, lowest version and the features it asks for). Play services is not on this device, so no client is
// ever connected and getService() fails as an unconnected client does.
public abstract class ServiceClient {
    /** The bound service interface; set only once a connection is made. */
    protected IInterface service;

    protected ServiceClient() {
    }

    /** A client of service id serviceId on the looper, told of its connection through the listeners. */
    protected ServiceClient(Context context, Looper looper, int serviceId, Object settings,
                            ConnectionCallbacks connectedListener, ConnectionListener failedListener) {
    }

    /** A client of the service named clientName, bound through supervisor; told of its connection through the listeners. */
    protected ServiceClient(Context context, Looper looper, ClientSupervisor supervisor, ApiAvailability availability,
                            int clientId, ConnectionCallbacks callbacks, ConnectionListener failedListener,
                            String clientName) {
    }

    public IInterface getService() {
        if (service == null) {
            throw new IllegalStateException("Not connected to Play services.");
        }
        return service;
    }

    /** The service interface over a bound binder. */
    public IInterface asInterface(IBinder binder) {
        return null;
    }

    public ApiFeature[] getRequiredFeatures() {
        return new ApiFeature[0];
    }

    /** The lowest Play services version the service works with. */
    public int getMinApkVersion() {
        return 0;
    }

    public String getServiceDescriptor() {
        return null;
    }

    public String getStartServiceAction() {
        return null;
    }
}
