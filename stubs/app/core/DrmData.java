package app.core;

// Stand-in for media3's DrmInitData as a track format carries it (FormatBuilder.drmInitData).
public final class DrmData {
}
