package app.core;

// Stand-in for gRPC's LoadBalancer.PickResult as PickerWrapper reads and remakes it: the subchannel, the stream tracer
// factory, the status, whether the call is dropped, and the result's label and note.
public final class PickOutcome {
    public final SubchannelHandle subchannel;
    public final Object tracerFactory;
    public final CallStatus status;
    public final boolean drop;
    public final String label;
    public final String note;

    public PickOutcome(SubchannelHandle subchannel, Object tracerFactory, CallStatus status, boolean drop, String label, String note) {
        this.subchannel = subchannel;
        this.tracerFactory = tracerFactory;
        this.status = status;
        this.drop = drop;
        this.label = label;
        this.note = note;
    }
}
