package app.core;

// Stand-in for Firebase Sessions' installation id record: the installation id and its auth token, empty when unknown.
public final class InstallationId {
    public final String id;
    public final String authToken;

    public InstallationId(String id, String authToken) {
        this.id = id;
        this.authToken = authToken;
    }
}
