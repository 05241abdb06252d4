package app.core;

import java.io.InputStream;

/**
 * The Ogg/Opus cover reader that MediaTask names: the picture of an Ogg Opus stream's comment header, read by the
 * project's own FileWriter.readPictureFromOggOpus.
 */
public final class OggCoverReader {
    private OggCoverReader() {
    }

    /** The picture's bytes, or null when the stream has no cover in its comment header. */
    public static byte[] readCoverArt(InputStream stream) {
        return FileWriter.readPictureFromOggOpus(stream);
    }
}
