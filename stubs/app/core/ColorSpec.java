package app.core;

// Stand-in for media3's ColorInfo as a video track format carries it (FormatBuilder.colorInfo).
public final class ColorSpec {
}
