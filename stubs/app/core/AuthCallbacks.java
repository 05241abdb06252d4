package app.core;

import com.google.android.gms.common.api.Status;

// Stand-in for Firebase Auth's call callbacks (the answers of the sign-in service to one API call). Sign-in is not
// rebuilt here: nothing on this device answers, so nothing calls these.
public interface AuthCallbacks {
    void onStatusResult(StatusPair pair);

    void onFailureWithResponse(Status status, FailureDetails details);

    void onFailure(Status status);

    void onTokenAndAccount(TokenResponse token, AccountInfo account);

    void onSecondFactorRequired(SecondFactorInfo info);

    void onProviderResponse(ProviderResponse response);

    void onTokenResponse(TokenResponse token);
}
