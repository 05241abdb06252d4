package app.core;

import java.util.Set;

// Stand-in for the CCT backend's destination (TransportRegistry.createTransport): its endpoint, its API key (or none),
// and the payload encodings the backend takes.
public final class CctEndpoint {
    public static final Set<PayloadEncoding> SUPPORTED_ENCODINGS =
            Set.of(new PayloadEncoding("proto"), new PayloadEncoding("json"));

    public final String endpoint;
    public final String apiKey;

    public CctEndpoint(String endpoint, String apiKey) {
        this.endpoint = endpoint;
        this.apiKey = apiKey;
    }
}
