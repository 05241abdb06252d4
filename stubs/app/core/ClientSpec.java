package app.core;

// Stand-in for the measurement SDK's request for upload batches of one client kind.
public final class ClientSpec {
    public final ClientKind kind;

    private ClientSpec(ClientKind kind) {
        this.kind = kind;
    }

    public static ClientSpec of(ClientKind kind) {
        return new ClientSpec(kind);
    }
}
