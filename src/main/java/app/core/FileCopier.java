/*
 * Scans the file's top-level boxes, reads moov into memory, and rebuilds it with a fresh
 * udta/meta/ilst made from the record. It then writes, in order, the bytes before moov, the new
 * moov and the rest of the file. Every check that can answer false runs before the first byte
 * reaches out. tags builds the ilst items, retag swaps the udta, and shiftChunkOffsets moves the
 * stco/co64 entries that point past moov. The small helpers read and write big-endian 32-bit
 * fields and box headers.
 */
package app.core;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The keep step's tag writer for MP4 audio (MediaCacheJob kind 3, where the song is not Matroska): the file is copied
 * with the record's tags in moov/udta/meta/ilst, as iTunes writes them (title, artist, album, year, track number,
 * lyrics, cover art, and the song's JSON as the freeform AETHER_TRACK, the name FileWriter gives it in Opus files).
 * The old udta goes; when media data follows moov, its chunk offsets move by the size the tags add. It answers false,
 * having written nothing, for a file that is not MP4 or that it cannot retag safely (fragments with absolute offsets,
 * a random access index), so the caller copies the file as it is.
 */
public final class FileCopier {
    private FileCopier() {
    }

    public static boolean copyStream(File file, OutputStream out, MetadataRecord record) throws IOException {
        try (RandomAccessFile in = new RandomAccessFile(file, "r")) {
            long length = in.length();
            List<long[]> boxes = new ArrayList<>();
            long moovOffset = -1;
            long moovSize = 0;
            // Walks the top-level boxes, recording each one in boxes as {offset, size, type}; the
            // loop stops once fewer than 8 bytes remain for a header.
            for (long position = 0; position + 8 <= length; ) {
                in.seek(position);
                long size = in.readInt() & 0xFFFFFFFFL;
                int type = in.readInt();
                // Size 1 means a 64-bit size follows the type; size 0 means the box runs to the
                // end of the file.
                if (size == 1) {
                    size = in.readLong();
                } else if (size == 0) {
                    size = length - position;
                }
                // A size smaller than its own header, or one reaching past the end, means the file
                // can't be walked, so it is left alone.
                if (size < 8 || position + size > length) {
                    return false;
                }
                boxes.add(new long[] {position, size, type});
                if (type == fourCc("moov")) {
                    // moov is read whole into a byte array, so its size must fit an int; a second
                    // moov would leave it unclear which one to retag.
                    if (moovOffset >= 0 || size > Integer.MAX_VALUE) {
                        return false;
                    }
                    moovOffset = position;
                    moovSize = size;
                }
                position += size;
            }
            // An MP4 here must open with ftyp and must contain a moov.
            if (boxes.isEmpty() || boxes.get(0)[2] != fourCc("ftyp") || moovOffset < 0) {
                return false;
            }
            byte[] moov = new byte[(int) moovSize];
            in.seek(moovOffset);
            in.readFully(moov);
            byte[] retagged = retag(moov, tags(record));
            if (retagged == null) {
                return false;
            }
            // delta is how far everything after moov moves: a 1000-byte moov that grows to 1400
            // bytes gives 400.
            long delta = retagged.length - moov.length;
            // Only boxes after moov move. An mfra index, or a fragment with absolute base offsets,
            // would still point to the old places, and neither is rewritten, so either one ends
            // the retag.
            for (long[] box : boxes) {
                if (box[0] <= moovOffset) {
                    continue;
                }
                if (box[2] == fourCc("mfra")) {
                    return false;
                }
                if (box[2] == fourCc("moof") && hasAbsoluteBaseOffset(in, box[0], box[1])) {
                    return false;
                }
            }
            // When the size is unchanged no offset needs moving; otherwise the walk starts just
            // past the new moov's header.
            if (delta != 0 && !shiftChunkOffsets(retagged, 8, retagged.length, moovOffset, delta)) {
                return false;
            }
            // This is reached only after every check has passed: the bytes before moov, the new
            // moov, then everything after the old moov, unchanged.
            copy(in, 0, moovOffset, out);
            out.write(retagged);
            copy(in, moovOffset + moovSize, length - moovOffset - moovSize, out);
            return true;
        }
    }

    /** moov without its udta, with a udta of the tags after its other children; null for a moov with a 64-bit child size. */
    private static byte[] retag(byte[] moov, byte[] ilst) {
        // Copies every child of moov except udta as it stands, so trak, mvhd and the rest keep
        // their bytes and their order.
        ByteArrayOutputStream children = new ByteArrayOutputStream();
        for (int position = 8; position + 8 <= moov.length; ) {
            long size = readUInt(moov, position);
            if (size < 8 || position + size > moov.length) {
                return null;
            }
            if (readInt(moov, position + 4) != fourCc("udta")) {
                children.write(moov, position, (int) size);
            }
            position += (int) size;
        }
        // hdlr is a full box: version and flags, pre_defined, the handler type mdir, then appl in
        // the first reserved field, followed by 8 more reserved zero bytes and an empty
        // zero-terminated name.
        ByteArrayOutputStream hdlr = new ByteArrayOutputStream();
        writeInt(hdlr, 0);
        writeInt(hdlr, 0);
        writeInt(hdlr, fourCc("mdir"));
        writeInt(hdlr, fourCc("appl"));
        hdlr.write(new byte[9], 0, 9);
        ByteArrayOutputStream meta = new ByteArrayOutputStream();
        // meta is a full box too, so its version and flags come before hdlr and ilst.
        writeInt(meta, 0);
        writeBox(meta, "hdlr", hdlr.toByteArray());
        writeBox(meta, "ilst", ilst);
        ByteArrayOutputStream udta = new ByteArrayOutputStream();
        writeBox(udta, "meta", meta.toByteArray());
        // The new udta goes after the other children, and the whole is wrapped in a fresh moov
        // header whose size counts the new body.
        writeBox(children, "udta", udta.toByteArray());
        ByteArrayOutputStream result = new ByteArrayOutputStream();
        writeBox(result, "moov", children.toByteArray());
        return result.toByteArray();
    }

    private static byte[] tags(MetadataRecord record) {
        ByteArrayOutputStream ilst = new ByteArrayOutputStream();
        // Each text item is skipped when null or empty, so a record with no fields at all gives an
        // empty ilst.
        textItem(ilst, "\u00a9nam", record.title);
        textItem(ilst, "\u00a9ART", record.artist);
        textItem(ilst, "\u00a9alb", record.album);
        textItem(ilst, "\u00a9day", record.date != null ? record.date.toString() : null);
        if (record.trackNumber != null) {
            // trkn's payload is two zero bytes, the track number as 16 bits, then zeros for the
            // total: track 7 gives 0,0,0,7,0,0,0,0.
            int number = record.trackNumber;
            item(ilst, "trkn", 0, new byte[] {0, 0, (byte) (number >> 8), (byte) number, 0, 0, 0, 0});
        }
        textItem(ilst, "\u00a9lyr", record.lyrics);
        byte[] picture = record.picture;
        // Cover art is typed PNG when the picture starts with the first four bytes of the PNG
        // signature, and JPEG otherwise; a picture of 4 bytes or fewer is left out.
        if (picture != null && picture.length > 4) {
            boolean png = (picture[0] & 0xFF) == 0x89 && picture[1] == 'P' && picture[2] == 'N' && picture[3] == 'G';
            item(ilst, "covr", png ? 14 : 13, picture);
        }
        // A freeform item holds mean (the namespace), name and data boxes; mean and name are full
        // boxes with zero version and flags.
        if (record.trackId != null) {
            ByteArrayOutputStream freeform = new ByteArrayOutputStream();
            ByteArrayOutputStream mean = new ByteArrayOutputStream();
            writeInt(mean, 0);
            mean.write("com.apple.iTunes".getBytes(StandardCharsets.UTF_8), 0, 16);
            writeBox(freeform, "mean", mean.toByteArray());
            ByteArrayOutputStream name = new ByteArrayOutputStream();
            writeInt(name, 0);
            byte[] nameBytes = "AETHER_TRACK".getBytes(StandardCharsets.UTF_8);
            name.write(nameBytes, 0, nameBytes.length);
            writeBox(freeform, "name", name.toByteArray());
            writeBox(freeform, "data", data(1, record.trackId.getBytes(StandardCharsets.UTF_8)));
            writeBox(ilst, "----", freeform.toByteArray());
        }
        return ilst.toByteArray();
    }

    private static void textItem(ByteArrayOutputStream ilst, String type, String text) {
        if (text != null && !text.isEmpty()) {
            item(ilst, type, 1, text.getBytes(StandardCharsets.UTF_8));
        }
    }

    /** An ilst item: its data box of the well-known type (1 UTF-8, 13 JPEG, 14 PNG, 0 binary) and the payload. */
    private static void item(ByteArrayOutputStream ilst, String type, int dataType, byte[] payload) {
        ByteArrayOutputStream item = new ByteArrayOutputStream();
        writeBox(item, "data", data(dataType, payload));
        writeBox(ilst, type, item.toByteArray());
    }

    /**
     * The body of a data box: the type indicator, a zero locale, then the payload.
     */
    private static byte[] data(int dataType, byte[] payload) {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        writeInt(data, dataType);
        writeInt(data, 0);
        data.write(payload, 0, payload.length);
        return data.toByteArray();
    }

    /**
     * Adds delta to each chunk offset (stco, co64) past moovOffset in the boxes between start and end, going down through
     * the containers a chunk offset table sits in; false for an offset that no longer fits its table.
     */
    private static boolean shiftChunkOffsets(byte[] moov, int start, int end, long moovOffset, long delta) {
        for (int position = start; position + 8 <= end; ) {
            int size = (int) readUInt(moov, position);
            if (size < 8 || position + size > end) {
                return false;
            }
            int type = readInt(moov, position + 4);
            if (type == fourCc("trak") || type == fourCc("mdia") || type == fourCc("minf") || type == fourCc("stbl")) {
                if (!shiftChunkOffsets(moov, position + 8, position + size, moovOffset, delta)) {
                    return false;
                }
            } else if (type == fourCc("stco") || type == fourCc("co64")) {
                boolean wide = type == fourCc("co64");
                // The entry count sits after the box header and the full-box version and flags.
                // Entries start at byte 16, 4 bytes each in stco and 8 in co64.
                int count = readInt(moov, position + 12);
                for (int i = 0; i < count; i++) {
                    int at = position + 16 + i * (wide ? 8 : 4);
                    long offset = wide ? (readUInt(moov, at) << 32 | readUInt(moov, at + 4)) : readUInt(moov, at);
                    // Only offsets past the old moov start move, since the bytes before moov keep
                    // their place. With moov at 32 and a delta of 400, a chunk at 1040 becomes
                    // 1440.
                    if (offset > moovOffset) {
                        offset += delta;
                        // A 32-bit stco entry can't hold an offset below zero or beyond
                        // 0xFFFFFFFF, so the retag is given up.
                        if (!wide && (offset < 0 || offset > 0xFFFFFFFFL)) {
                            return false;
                        }
                    }
                    if (wide) {
                        putInt(moov, at, (int) (offset >>> 32));
                        putInt(moov, at + 4, (int) offset);
                    } else {
                        putInt(moov, at, (int) offset);
                    }
                }
            }
            position += size;
        }
        return true;
    }

    /** Whether a fragment gives a track's data as an absolute file offset (tfhd flag 1), which moving moov would break. */
    private static boolean hasAbsoluteBaseOffset(RandomAccessFile in, long offset, long size) throws IOException {
        // A fragment too big to read into a byte array counts as one with absolute offsets, so the
        // retag is given up.
        if (size > Integer.MAX_VALUE) {
            return true;
        }
        byte[] moof = new byte[(int) size];
        in.seek(offset);
        in.readFully(moof);
        for (int position = 8; position + 8 <= moof.length; ) {
            int boxSize = (int) readUInt(moof, position);
            if (boxSize < 8 || position + boxSize > moof.length) {
                return true;
            }
            if (readInt(moof, position + 4) == fourCc("traf")) {
                for (int inner = position + 8; inner + 12 <= position + boxSize; ) {
                    int innerSize = (int) readUInt(moof, inner);
                    if (innerSize < 8) {
                        return true;
                    }
                    // tfhd's flags are the low bits of the full-box word that follows its header;
                    // flag 1 means a base data offset is given.
                    if (readInt(moof, inner + 4) == fourCc("tfhd") && (readInt(moof, inner + 8) & 1) != 0) {
                        return true;
                    }
                    inner += innerSize;
                }
            }
            position += boxSize;
        }
        return false;
    }

    private static void copy(RandomAccessFile in, long from, long count, OutputStream out) throws IOException {
        // A 256 KiB buffer. Each read asks for no more than the bytes still owed, so only the
        // requested range is copied.
        byte[] buffer = new byte[262144];
        in.seek(from);
        while (count > 0) {
            int read = in.read(buffer, 0, (int) Math.min(buffer.length, count));
            if (read < 0) {
                throw new IOException("The file ended early");
            }
            out.write(buffer, 0, read);
            count -= read;
        }
    }

    private static void writeBox(ByteArrayOutputStream out, String type, byte[] body) {
        // The size counts the 8-byte header plus the body.
        writeInt(out, body.length + 8);
        writeInt(out, fourCc(type));
        out.write(body, 0, body.length);
    }

    private static int fourCc(String type) {
        // Packs four characters big-endian, keeping only each char's low byte, so the © at the
        // start of some tag names becomes the byte 0xA9.
        return (type.charAt(0) & 0xFF) << 24 | (type.charAt(1) & 0xFF) << 16 | (type.charAt(2) & 0xFF) << 8 | (type.charAt(3) & 0xFF);
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        // ByteArrayOutputStream.write keeps only the low 8 bits, so these four calls write the int
        // big-endian.
        out.write(value >>> 24);
        out.write(value >>> 16);
        out.write(value >>> 8);
        out.write(value);
    }

    private static int readInt(byte[] data, int at) {
        return (data[at] & 0xFF) << 24 | (data[at + 1] & 0xFF) << 16 | (data[at + 2] & 0xFF) << 8 | (data[at + 3] & 0xFF);
    }

    private static long readUInt(byte[] data, int at) {
        // Box sizes are unsigned 32-bit values, so the sign bit is masked off into a long.
        return readInt(data, at) & 0xFFFFFFFFL;
    }

    private static void putInt(byte[] data, int at, int value) {
        data[at] = (byte) (value >>> 24);
        data[at + 1] = (byte) (value >>> 16);
        data[at + 2] = (byte) (value >>> 8);
        data[at + 3] = (byte) value;
    }
}
