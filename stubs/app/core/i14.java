package app.core;

// Stand-in for media3's MediaItem.ClippingConfiguration.Builder under its raw name: nothing set, the whole item.
public final class i14 {
}
