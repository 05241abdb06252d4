package app.core;

/**
 * A group of tracks offered by a source (their formats), whose tracks a TrackSet or a track selection picks by index.
 */
public final class TrackGroupInfo {
    public final Format[] formats;

    public TrackGroupInfo(Format... formats) {
        this.formats = formats;
    }

    public Format getFormat(int index) {
        return formats[index];
    }

    /** The index of the format in the group, or -1. */
    public int indexOf(Format format) {
        for (int i = 0; i < formats.length; i++) {
            if (formats[i] == format) {
                return i;
            }
        }
        return -1;
    }
}
