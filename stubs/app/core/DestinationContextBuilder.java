package app.core;

// Stand-in for the builder of the transport runtime's TransportContext: a backend name is required.
public final class DestinationContextBuilder {
    public String backendName;
    public byte[] extras;

    public DestinationContext build() {
        if (backendName == null) {
            throw new IllegalStateException("Missing required properties: backendName");
        }
        return new DestinationContext(backendName, extras);
    }
}
