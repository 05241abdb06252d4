package app.core;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

/**
 * Reads the cover picture of an Ogg Vorbis or Opus file: the comment header's
 * METADATA_BLOCK_PICTURE (a base64 FLAC picture block) or an older COVERART (base64 image).
 */
public final class OggCoverReader {
    // The comment header rarely passes a few megabytes; a longer one is not read.
    private static final int MAX_PACKET = 16 * 1024 * 1024;

    private OggCoverReader() {
    }

    /** The picture's bytes, or null when the stream has no cover in its comment header. */
    public static byte[] readCoverArt(InputStream stream) throws IOException {
        byte[] comments = secondPacket(new DataInputStream(stream));
        if (comments == null) {
            return null;
        }
        ByteBuffer buffer = ByteBuffer.wrap(comments).order(ByteOrder.LITTLE_ENDIAN);
        if (startsWith(comments, "\u0003vorbis")) {
            buffer.position(7);
        } else if (startsWith(comments, "OpusTags")) {
            buffer.position(8);
        } else {
            return null;
        }
        try {
            skip(buffer, buffer.getInt());
            long count = buffer.getInt() & 0xFFFFFFFFL;
            for (long n = 0; n < count; n++) {
                int length = buffer.getInt();
                byte[] field = new byte[length];
                buffer.get(field);
                String comment = new String(field, StandardCharsets.UTF_8);
                int equals = comment.indexOf('=');
                if (equals < 0) {
                    continue;
                }
                String key = comment.substring(0, equals);
                String value = comment.substring(equals + 1);
                if (key.equalsIgnoreCase("METADATA_BLOCK_PICTURE")) {
                    return pictureData(Base64.decode(value, Base64.DEFAULT));
                }
                if (key.equalsIgnoreCase("COVERART")) {
                    return Base64.decode(value, Base64.DEFAULT);
                }
            }
        } catch (RuntimeException e) {
            // a cut-off or malformed comment header has no cover
        }
        return null;
    }

    // The image inside a FLAC picture block (all its numbers big-endian).
    private static byte[] pictureData(byte[] block) {
        ByteBuffer buffer = ByteBuffer.wrap(block);
        buffer.getInt(); // picture type
        skip(buffer, buffer.getInt()); // MIME type
        skip(buffer, buffer.getInt()); // description
        skip(buffer, 16); // width, height, depth, colours
        byte[] data = new byte[buffer.getInt()];
        buffer.get(data);
        return data;
    }

    // The second packet of the first logical stream, gathered across Ogg pages.
    private static byte[] secondPacket(DataInputStream in) throws IOException {
        ByteArrayOutputStream packet = new ByteArrayOutputStream();
        int packets = 0;
        byte[] header = new byte[27];
        int serial = 0;
        boolean first = true;
        while (true) {
            try {
                in.readFully(header);
            } catch (EOFException e) {
                return null;
            }
            if (!startsWith(header, "OggS")) {
                return null;
            }
            int pageSerial = ByteBuffer.wrap(header, 14, 4).order(ByteOrder.LITTLE_ENDIAN).getInt();
            if (first) {
                serial = pageSerial;
                first = false;
            }
            byte[] lacing = new byte[header[26] & 0xFF];
            in.readFully(lacing);
            for (byte lace : lacing) {
                int length = lace & 0xFF;
                byte[] segment = new byte[length];
                in.readFully(segment);
                if (pageSerial != serial) {
                    continue;
                }
                packet.write(segment, 0, length);
                if (packet.size() > MAX_PACKET) {
                    return null;
                }
                if (length < 255) {
                    if (++packets == 2) {
                        return packet.toByteArray();
                    }
                    packet.reset();
                }
            }
        }
    }

    private static boolean startsWith(byte[] bytes, String prefix) {
        if (bytes.length < prefix.length()) {
            return false;
        }
        for (int i = 0; i < prefix.length(); i++) {
            if (bytes[i] != (byte) prefix.charAt(i)) {
                return false;
            }
        }
        return true;
    }

    private static void skip(ByteBuffer buffer, int count) {
        buffer.position(buffer.position() + count);
    }
}
