package app.core;

// Stand-in for media3's analytics collector function that its player builder keeps (kind 5). PlayerBuilder names it
// DefaultFactory, which elsewhere is protobuf's extension registry; the media3 stand-in's player keeps
// no analytics, so nothing calls it.
public final class CollectorFunction {
    public final byte kind;

    public CollectorFunction(byte kind) {
        this.kind = kind;
    }
}
