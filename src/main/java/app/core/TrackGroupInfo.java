package app.core;

/**
 * A group of tracks offered by a source (their formats), whose tracks a TrackSet or a track selection picks by index.
 */
public final class TrackGroupInfo {
    public final Format[] formats;
    /** The number of tracks, and their track type (1 audio, 2 video, 3 text, 4 image, -1 unknown) by the first format's MIME type. */
    public final int length;
    public final int id;

    public TrackGroupInfo(Format... formats) {
        this.formats = formats;
        this.length = formats.length;
        String mimeType = formats.length > 0 ? formats[0].sampleMimeType : null;
        if (mimeType == null) {
            this.id = -1;
        } else if (mimeType.startsWith("audio/")) {
            this.id = 1;
        } else if (mimeType.startsWith("video/")) {
            this.id = 2;
        } else if (mimeType.startsWith("text/") || mimeType.equals("application/x-subrip") || mimeType.equals("application/ttml+xml")) {
            this.id = 3;
        } else if (mimeType.startsWith("image/")) {
            this.id = 4;
        } else {
            this.id = -1;
        }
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
