package app.core;

// Stand-in for Compose's node factory type under its raw name (a layout node emitter holds r93.p0 by it); NodeFactory is one.
public interface zg2 {
}
