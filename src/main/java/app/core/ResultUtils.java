package app.core;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * Reads the lyrics kept with a song: the lyrics text of an audio file's tags (ID3v2 USLT, FLAC
 * Vorbis comments LYRICS / UNSYNCEDLYRICS / SYNCEDLYRICS), and turns lyrics text into timed or
 * plain lyrics.
 */
public final class ResultUtils {
    private ResultUtils() {
    }

    /**
     * ReportPage's fixed list items, the composable singletons of its file in their order (ContentLambda's kinds 7 to
     * 10): the top item, a kept playlist's colophon, the empty playlist ("No Songs Yet") and the playlist's colophon.
     */
    public static final ComposableLambdaImpl topItem = new ComposableLambdaImpl(-1461318434, false, new ContentLambda((byte) 7));
    public static final ComposableLambdaImpl fallbackColophon = new ComposableLambdaImpl(-1461318433, false, new ContentLambda((byte) 8));
    public static final ComposableLambdaImpl emptyItem = new ComposableLambdaImpl(-1461318432, false, new ContentLambda((byte) 9));
    public static final ComposableLambdaImpl colophon = new ComposableLambdaImpl(-1461318431, false, new ContentLambda((byte) 10));

    /** Firestore's internal assertion: an AssertionError with the message when the condition fails. */
    public static void require(boolean condition, String message) {
        if (!condition) {
            throw new AssertionError("INTERNAL ASSERTION FAILED: " + message);
        }
    }

    /** Timed lyrics when the text is LRC with times, else its plain lines; null for blank text. */
    public static LyricsResult parse(String raw) {
        if (raw == null || raw.isBlank()) {
            return null;
        }
        SyncedLyrics synced = LyricsParser2.parseSyncedLyrics(raw);
        if (synced != null) {
            return synced;
        }
        return LyricsParser2.parsePlainLyrics(raw);
    }

    /** The lyrics text found in the audio file's tags, or null when it carries none. */
    public static String read(InputStream stream) throws IOException {
        DataInputStream in = new DataInputStream(stream);
        byte[] magic = new byte[4];
        try {
            in.readFully(magic);
        } catch (java.io.EOFException e) {
            return null;
        }
        if (magic[0] == 'I' && magic[1] == 'D' && magic[2] == '3') {
            return readId3(in, magic[3]);
        }
        if (magic[0] == 'f' && magic[1] == 'L' && magic[2] == 'a' && magic[3] == 'C') {
            return readFlac(in);
        }
        return null;
    }

    // ID3v2: after "ID3" and the major version come the minor version, flags and a syncsafe size.
    private static String readId3(DataInputStream in, int major) throws IOException {
        in.readUnsignedByte();
        int flags = in.readUnsignedByte();
        int tagSize = syncsafe(in.readInt());
        byte[] tag = new byte[tagSize];
        in.readFully(tag);
        int pos = 0;
        if ((flags & 0x40) != 0 && major >= 3 && tag.length >= 4) {
            // Extended header: its size counts itself in v2.4 and not in v2.3.
            int extSize = ((tag[0] & 0xFF) << 24) | ((tag[1] & 0xFF) << 16) | ((tag[2] & 0xFF) << 8) | (tag[3] & 0xFF);
            pos = major == 4 ? syncsafe(extSize) : extSize + 4;
        }
        int idLength = major == 2 ? 3 : 4;
        int headerLength = major == 2 ? 6 : 10;
        while (pos + headerLength <= tag.length && tag[pos] != 0) {
            String id = new String(tag, pos, idLength, StandardCharsets.ISO_8859_1);
            int size;
            if (major == 2) {
                size = ((tag[pos + 3] & 0xFF) << 16) | ((tag[pos + 4] & 0xFF) << 8) | (tag[pos + 5] & 0xFF);
            } else {
                int raw = ((tag[pos + 4] & 0xFF) << 24) | ((tag[pos + 5] & 0xFF) << 16) | ((tag[pos + 6] & 0xFF) << 8) | (tag[pos + 7] & 0xFF);
                size = major == 4 ? syncsafe(raw) : raw;
            }
            int start = pos + headerLength;
            if (size <= 0 || start + size > tag.length) {
                break;
            }
            if (id.equals("USLT") || id.equals("ULT")) {
                String text = readUslt(tag, start, size);
                if (text != null && !text.isBlank()) {
                    return text;
                }
            }
            pos = start + size;
        }
        return null;
    }

    // USLT: encoding, 3-byte language, a terminated content descriptor, then the lyrics.
    private static String readUslt(byte[] tag, int start, int size) {
        if (size < 5) {
            return null;
        }
        int encoding = tag[start];
        int end = start + size;
        int pos = start + 4;
        boolean wide = encoding == 1 || encoding == 2;
        // Skip the content descriptor up to its terminator (two zero bytes for UTF-16).
        while (pos < end) {
            if (wide) {
                if (pos + 1 < end && tag[pos] == 0 && tag[pos + 1] == 0) {
                    pos += 2;
                    break;
                }
                pos += 2;
            } else {
                if (tag[pos] == 0) {
                    pos++;
                    break;
                }
                pos++;
            }
        }
        if (pos >= end) {
            return null;
        }
        Charset charset = switch (encoding) {
            case 1 -> StandardCharsets.UTF_16;
            case 2 -> StandardCharsets.UTF_16BE;
            case 3 -> StandardCharsets.UTF_8;
            default -> StandardCharsets.ISO_8859_1;
        };
        return trimZeros(new String(tag, pos, end - pos, charset));
    }

    // FLAC: metadata blocks follow the marker; block type 4 holds the Vorbis comments.
    private static String readFlac(DataInputStream in) throws IOException {
        boolean last = false;
        while (!last) {
            int header = in.readUnsignedByte();
            last = (header & 0x80) != 0;
            int type = header & 0x7F;
            int length = (in.readUnsignedByte() << 16) | (in.readUnsignedByte() << 8) | in.readUnsignedByte();
            byte[] block = new byte[length];
            in.readFully(block);
            if (type == 4) {
                return readVorbisComments(block);
            }
        }
        return null;
    }

    private static String readVorbisComments(byte[] block) {
        int pos = 0;
        int vendorLength = littleEndian(block, pos);
        pos += 4 + vendorLength;
        if (pos + 4 > block.length) {
            return null;
        }
        int count = littleEndian(block, pos);
        pos += 4;
        String unsynced = null;
        for (int i = 0; i < count && pos + 4 <= block.length; i++) {
            int length = littleEndian(block, pos);
            pos += 4;
            if (length < 0 || pos + length > block.length) {
                break;
            }
            String comment = new String(block, pos, length, StandardCharsets.UTF_8);
            pos += length;
            int eq = comment.indexOf('=');
            if (eq <= 0) {
                continue;
            }
            String key = comment.substring(0, eq).toUpperCase(Locale.ROOT);
            String value = comment.substring(eq + 1);
            if (value.isBlank()) {
                continue;
            }
            // LYRICS and SYNCEDLYRICS are taken at once; UNSYNCEDLYRICS only when neither is present.
            if (key.equals("SYNCEDLYRICS") || key.equals("LYRICS")) {
                return value;
            }
            if (key.equals("UNSYNCEDLYRICS")) {
                unsynced = value;
            }
        }
        return unsynced;
    }

    private static int syncsafe(int value) {
        return ((value >> 24) & 0x7F) << 21 | ((value >> 16) & 0x7F) << 14 | ((value >> 8) & 0x7F) << 7 | (value & 0x7F);
    }

    private static int littleEndian(byte[] data, int pos) {
        if (pos + 4 > data.length) {
            return -1;
        }
        return (data[pos] & 0xFF) | (data[pos + 1] & 0xFF) << 8 | (data[pos + 2] & 0xFF) << 16 | (data[pos + 3] & 0xFF) << 24;
    }

    private static String trimZeros(String text) {
        int end = text.length();
        while (end > 0 && text.charAt(end - 1) == 0) {
            end--;
        }
        return text.substring(0, end);
    }

    /** A coroutine body's resume result: a failure rethrows its exception (Kotlin's throwOnFailure). */
    public static void throwOnFailure(Object result) {
        ResultChecks.throwOnFailure(result);
    }
}
