package app.core;

/**
 * The fields of a MediaFormat to be built: its sample MIME type, codecs label, cue replacement and
 * subsample offset.
 */
public final class MediaFormatBuilder {
    public String mimeType;
    public String label;
    public int cueFormat;
    public long offset;
}
