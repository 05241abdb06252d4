package app.core;

import android.os.IBinder;

/** The client side of the sign-in service's binder (the ISignInService interface SignInClient names). */
public final class SignInServiceProxy extends BinderProxyBase {
    public SignInServiceProxy(IBinder binder, String descriptor, byte kind) {
        super(binder, descriptor, kind);
    }
}
