package app.core;

// Stand-in for media3's MediaItem.LiveConfiguration.Builder under its raw name: nothing set, no live target.
public final class n14 {
}
