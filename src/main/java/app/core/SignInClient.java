/*
 * Sets up a Play services client for the identity sign-in service. It names the service descriptor
 * and the start action, demands sign-in and Play services, and turns a binder into a service
 * proxy. The overrides supply what the base client asks for when connecting.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

public final class SignInClient extends BaseGmsClient {
    public final Bundle extras;

    public SignInClient(Context context, Looper looper, ConnectionCallbacks connectionCallbacks, ConnectionListener connectionListener, ConnectionListener connectionListener1) {
        super(context, looper, 212, connectionCallbacks, connectionListener, connectionListener1);
        extras = new Bundle();
    }

    @Override
    public final boolean requiresSignIn() {
        return true;
    }

    @Override
    public final boolean requiresGooglePlayServices() {
        return true;
    }

    @Override
    public final IInterface asInterface(IBinder iBinder) {
        // A null binder yields null rather than a proxy.
        if (iBinder == null) {
            return null;
        }
        // When the binder lives in this process and already holds a SignInServiceProxy, that
        // object is reused. Otherwise a new proxy wraps the binder, so calls cross the process
        // boundary.
        IInterface local = iBinder.queryLocalInterface("com.google.android.gms.auth.api.identity.internal.ISignInService");
        if (local instanceof SignInServiceProxy) {
            return (SignInServiceProxy) local;
        }
        return new SignInServiceProxy(iBinder, "com.google.android.gms.auth.api.identity.internal.ISignInService", (byte) 2);
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.auth.api.identity.internal.ISignInService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.auth.api.identity.service.signin.START";
    }

    @Override
    public final int getMinApkVersion() {
        return 17895000;
    }

    @Override
    public final ApiFeature[] getRequiredFeatures() {
        return SignInFeatures.REQUIRED;
    }

    @Override
    public final Bundle getExtras() {
        // The same mutable bundle is returned each time, so entries put into it stay for later
        // calls.
        return extras;
    }
}
