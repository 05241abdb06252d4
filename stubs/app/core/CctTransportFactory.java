package app.core;

import java.util.Set;

// Stand-in for the transport runtime's transport factory for one destination: the encodings it takes, the destination,
// and the registry it sends through.
public final class CctTransportFactory {
    public final Set encodings;
    public final DestinationContext destination;
    public final TransportRegistry registry;

    public CctTransportFactory(Set encodings, DestinationContext destination, TransportRegistry registry) {
        this.encodings = encodings;
        this.destination = destination;
        this.registry = registry;
    }
}
