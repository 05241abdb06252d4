package app.core;

// Stand-in for a gRPC subchannel wrapper that carries its call tracker in its attributes; PickerWrapper hands out the
// inner subchannel with the tracker on the tracer factory.
public final class TrackedSubchannel extends SubchannelHandle {
    public final SubchannelHandle delegate;
    private final AttributeSet attributes;

    public TrackedSubchannel(SubchannelHandle delegate, AttributeSet attributes) {
        this.delegate = delegate;
        this.attributes = attributes;
    }

    @Override
    public AttributeSet getAttributes() {
        return attributes;
    }
}
