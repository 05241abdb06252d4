package app.core;

// Stand-in for media3's Metadata as a track format carries it (FormatBuilder.metadata).
public final class MetadataEntries {
}
