package app.core;

// Stand-in for a gRPC subchannel wrapper whose inner subchannel PickerWrapper (mode 0) hands out.
public final class WrappedSubchannel extends SubchannelHandle {
    public final SubchannelHandle delegate;

    public WrappedSubchannel(SubchannelHandle delegate) {
        this.delegate = delegate;
    }

    @Override
    public AttributeSet getAttributes() {
        return delegate.getAttributes();
    }
}
