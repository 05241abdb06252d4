package app.core;

// Stand-in for the callback of gRPC's ClientKeepAlivePinger: an answered ping needs nothing; a failed one shuts the transport down.
public final class KeepAlivePingCallback {
    public final KeepAlivePinger pinger;

    public KeepAlivePingCallback(KeepAlivePinger pinger) {
        this.pinger = pinger;
    }

    public void onSuccess(long roundTripNanos) {
    }

    public void onFailure(TransportStatus cause) {
        pinger.transport.shutdown(TransportStatus.FAILED.withDescription("Keepalive failed. The connection is likely gone"));
    }
}
