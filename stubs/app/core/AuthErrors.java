package app.core;

import com.google.android.gms.common.api.Status;

// Stand-in for Firebase Auth's table from a service error name to its status; 17078 is the code Firebase Auth
// documents for a sign-in that needs a second factor, 17499 its internal error.
public final class AuthErrors {
    private AuthErrors() {
    }

    public static Status statusFor(String error) {
        return new Status("REQUIRES_SECOND_FACTOR_AUTH".equals(error) ? 17078 : 17499, error);
    }
}
