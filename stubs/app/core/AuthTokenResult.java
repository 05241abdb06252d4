package app.core;

// Stand-in for Firebase Installations' InstallationTokenResult: the auth token of this installation.
public final class AuthTokenResult {
    public final String token;

    public AuthTokenResult(String token) {
        this.token = token;
    }
}
