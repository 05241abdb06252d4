package app.core;

// Stand-in for media3's MediaItem.RequestMetadata under the name MediaQueueBuilder gives it: no media URI or search
// query; DEFAULT is the empty one a new item carries.
public final class SourceConfig {
    public static final SourceConfig DEFAULT = new SourceConfig();
}
