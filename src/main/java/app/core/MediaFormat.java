package app.core;

/**
 * A track's format as CueFormatter rewrites it: its sample MIME type (kind), its codecs (detail), how
 * its cues replace each other (cueFormat) and its subsample offset. Formats don't change; buildUpon
 * gives a builder to make a changed copy.
 */
public final class MediaFormat {
    public final String kind;
    public final String detail;
    public final int cueFormat;
    public final long offset;

    public MediaFormat(MediaFormatBuilder builder) {
        this.kind = builder.mimeType;
        this.detail = builder.label;
        this.cueFormat = builder.cueFormat;
        this.offset = builder.offset;
    }

    public MediaFormatBuilder buildUpon() {
        MediaFormatBuilder builder = new MediaFormatBuilder();
        builder.mimeType = kind;
        builder.label = detail;
        builder.cueFormat = cueFormat;
        builder.offset = offset;
        return builder;
    }
}
