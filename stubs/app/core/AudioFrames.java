package app.core;

import java.nio.ByteBuffer;

// Stand-in for media3's count of the audio frames in an encoded buffer, as AudioTrackOutput measures its first buffer by:
// an MP3 frame's header gives its samples, AAC and AC-3 frames hold a fixed count; other encodings are not read here.
public final class AudioFrames {
    private AudioFrames() {
    }

    /** The frames (samples a channel) in the buffer's first encoded frame, by android.media.AudioFormat's encoding. */
    public static int countFrames(int encoding, ByteBuffer buffer) {
        switch (encoding) {
            case 9: {
                int header = buffer.getInt(buffer.position());
                int version = (header >>> 19) & 3;
                int layer = (header >>> 17) & 3;
                if ((header & 0xFFE00000) != 0xFFE00000 || version == 1 || layer == 0) {
                    throw new IllegalArgumentException("Not an MPEG audio frame");
                }
                return layer == 3 ? 384 : layer == 1 && version != 3 ? 576 : 1152;
            }
            case 10:
                return 1024;
            case 11:
            case 12:
                return 2048;
            case 5:
                return 1536;
            default:
                throw new IllegalStateException("Unexpected audio encoding: " + encoding);
        }
    }
}
