package app.core;

// Stand-in for gRPC's CallOptions as DelegatingCredentialsChannel reads them: the call's credentials, if any.
public final class CallSettings {
    public final CredentialPair credentials;

    public CallSettings(CredentialPair credentials) {
        this.credentials = credentials;
    }
}
