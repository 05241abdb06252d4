package app.core;

// Stand-in for the attribute key under which a gRPC subchannel carries its call tracker (PickerWrapper reads it).
public final class SubchannelAttributes {
    public static final Object TRACKER_KEY = new Object();

    private SubchannelAttributes() {
    }
}
