/*
 * Client for the phenotype service binder interface. It names the service descriptor and the start
 * action, requires the PHENOTYPE feature set and a minimum APK version, and turns a bound IBinder
 * into a ServiceProxy. The remaining connection handling comes from ServiceClient, which receives
 * the context, looper, config and both listeners.
 */
package app.core;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class PhenotypeServiceClient extends ServiceClient {
    @Override
    public final IInterface asInterface(IBinder iBinder) {
        // A null binder yields null rather than a proxy.
        if (iBinder == null) {
            return null;
        }
        IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.phenotype.internal.IPhenotypeService");
        // A local interface that is already a ServiceProxy is returned as is. Anything else,
        // including a remote binder, is wrapped in a new proxy with the same descriptor.
        return localInterface instanceof ServiceProxy ? (ServiceProxy) localInterface : new ServiceProxy(iBinder, "com.google.android.gms.phenotype.internal.IPhenotypeService", (byte) 5);
    }

    @Override
    public final ApiFeature[] getRequiredFeatures() {
        return ApiFeatures.PHENOTYPE;
    }

    @Override
    public final int getMinApkVersion() {
        return 9410000;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.phenotype.internal.IPhenotypeService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.phenotype.service.START";
    }

    public PhenotypeServiceClient(Context context, Looper looper, int i, ClientConfig config, ConnectionCallbacks connectedListener, ConnectionListener failedListener) {
        super(context, looper, i, config, connectedListener, failedListener);
    }
}
