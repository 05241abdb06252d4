package app.core;

// Stand-in for Firebase App Check's token source as RefreshScheduler hands it to its refresher: asks for a new token.
public interface TokenProvider {
    void fetchToken();
}
