package app.core;

// Stand-in for gRPC's Status as a transport fails with it: a code (FAILED is UNAVAILABLE) and a description.
public final class TransportStatus {
    public static final TransportStatus FAILED = new TransportStatus("UNAVAILABLE", null);
    public final String code;
    public final String description;

    public TransportStatus(String code, String description) {
        this.code = code;
        this.description = description;
    }

    public TransportStatus withDescription(String description) {
        return new TransportStatus(code, description);
    }

    @Override
    public String toString() {
        return description == null ? code : code + ": " + description;
    }
}
