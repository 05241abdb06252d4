package app.core;

// Stand-in for media3's MediaItem.ClippingConfiguration under its raw name, made from its builder (i14): the whole
// item, as no file clips one.
public final class k14 {
    public k14(i14 builder) {
    }
}
