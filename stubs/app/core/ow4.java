package app.core;

// Stand-in under a raw name for a gRPC subchannel wrapper as StateChangeListener kind 1 reads it: the last state
// (t), kept, and whether its listener is held back (s).
public final class ow4 {
    public ew0 t;
    public boolean s;
}
