package app.core;

// Stand-in for media3's MediaItem.LiveConfiguration under its raw name (MediaQueueBuilder builds one
// from its LoadErrorPolicy, the builder); no file sets a live target, so it holds none.
public final class o14 {
    public o14(LoadErrorPolicy builder) {
    }

    /** Made from media3's builder (n14), as the item conversions make it. */
    public o14(n14 builder) {
    }
}
