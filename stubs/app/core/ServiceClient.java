package app.core;

import android.os.IInterface;

// Stand-in for Play services' service client base: Play services is not on this device, so no
// client is ever connected and getService() fails as an unconnected client does.
public abstract class ServiceClient {
    /** The bound service interface; set only once a connection is made. */
    protected IInterface service;

    public IInterface getService() {
        if (service == null) {
            throw new IllegalStateException("Not connected to Play services.");
        }
        return service;
    }
}
