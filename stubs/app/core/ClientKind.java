package app.core;

// Stand-in for the measurement SDK's kinds of upload client; ConfigFetchTask asks for the server-side tagging client's batches.
public enum ClientKind {
    SGTM_CLIENT
}
