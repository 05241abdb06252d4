/*
 * Reads and writes the Ogg Opus comment header together with an embedded cover picture.
 * readPictureFromOggOpus scans the first Ogg pages for the OpusTags packet, finds a
 * METADATA_BLOCK_PICTURE comment, base64-decodes it and passes it to parsePictureBlock to get the
 * image bytes. remuxOpusWithMetadata works the other way: it takes the first Opus track of a media
 * file and writes, through an OggPageWriter, its OpusHead packet, a tags packet from buildOpusTags
 * and every audio packet, timing each packet from its TOC byte. The byte-order readers share a
 * cursor object whose value field they advance, and both entry points report failure as null or
 * false.
 */
package app.core;

import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Iterator;
import java.util.List;

public abstract class FileWriter {

    /**
     * Table for a CRC-32 computed most-significant-bit first with polynomial 0x04c11db7, the
     * checksum Ogg pages use; entry i is the CRC of byte i placed in the top eight bits.
     */
    public static final int[] crcTable = new int[256];

    static {
        for (int i = 0; i < 256; i++) {
            // Each of the eight rounds checks the bit about to be shifted out and, if it is set,
            // XORs in the polynomial after the shift. For i = 1 the set bit reaches the top after
            // seven rounds, and the eighth round yields 0x04c11db7.
            int crc = i << 24;
            for (int k = 0; k < 8; k++) {
                boolean topBit = (crc & 0x80000000) != 0;
                crc <<= 1;
                if (topBit) {
                    crc ^= 0x04c11db7;
                }
            }
            crcTable[i] = crc;
        }
    }

    /**
     * Writes the int most significant byte first, so 3 becomes 00 00 00 03, the byte order of the
     * FLAC picture block fields.
     */
    public static void writeBigEndianInt(ByteArrayOutputStream byteArrayOutputStream, int value) {
        for (int k = 3; -1 < k; k += -1) {
            byteArrayOutputStream.write((value >>> (k * 8)) & 255);
        }
    }
    /**
     * Combines the two bytes at offset into an unsigned 16-bit big-endian value, e.g. 0x01, 0x2C
     * gives 300. There is no bounds check, so offset + 1 must lie inside the array.
     */
    public static final int readBigEndianUInt16(int offset, byte[] bytes) {
        return ((bytes[offset] & 255) << 8) | (bytes[offset + 1] & 255);
    }

    /**
     * Copies the csd-0 buffer, which for Opus holds the OpusHead header, through a duplicate so
     * the format's own buffer position is untouched, rewinding to copy from the start. A missing
     * buffer or any throwable gives null.
     */
    public static byte[] getCodecSpecificData(MediaFormat mediaFormat) {
        ByteBuffer duplicate;
        try {
            Object result = null;
            ByteBuffer byteBuffer = mediaFormat.getByteBuffer("csd-0");
            if (byteBuffer != null && (duplicate = byteBuffer.duplicate()) != null) {
                duplicate.rewind();
                byte[] data = new byte[duplicate.remaining()];
                duplicate.get(data);
                result = data;
            }
            return (byte[]) result;
        } catch (Throwable th) {
            return null;
        }
    }
    /**
     * Reads the four bytes at the cursor in intRef.value as a big-endian int and advances the
     * cursor by 4. With fewer than 4 bytes left it returns -1 and leaves the cursor alone. Callers
     * treat any negative result as failure, so stored values of 2^31 or more are rejected too.
     */
    public static final int readBigEndianInt(FloatHolder2 intRef, byte[] bytes) {
        int offset = intRef.value;
        if (offset + 4 > bytes.length) {
            return -1;
        }
        intRef.value = offset + 4;
        return ((bytes[offset + 2] & 255) << 8) | ((bytes[offset + 3] & 255) << 0) | ((bytes[offset] & 255) << 24) | ((bytes[offset + 1] & 255) << 16);
    }

    /**
     * Extracts the image bytes from a FLAC picture block, whose fields are all big-endian: a
     * 4-byte type, the MIME length and MIME, the description length and description, four 4-byte
     * fields, then the data length and data. Reading starts at offset 4, skipping the type. 32
     * bytes is the size with an empty MIME, description and data, so shorter input is rejected at
     * once. Each length is checked against the array end before the cursor moves past it, and any
     * failed check returns null.
     */
    public static byte[] parsePictureBlock(byte[] bytes) {
        if (bytes.length < 32) {
            return null;
        }
        FloatHolder2 intRef = new FloatHolder2();
        intRef.value = 4;
        int mimeLength = readBigEndianInt(intRef, bytes);
        if (mimeLength < 0) {
            return null;
        }
        int mimeEnd = intRef.value;
        if (mimeEnd + mimeLength > bytes.length) {
            return null;
        }
        intRef.value = mimeEnd + mimeLength;
        int descriptionLength = readBigEndianInt(intRef, bytes);
        if (descriptionLength < 0) {
            return null;
        }
        int descriptionStart = intRef.value;
        // The check also covers the 16 bytes of fixed fields after the description, so the jump
        // below stays within the array.
        if (descriptionStart + descriptionLength + 16 > bytes.length) {
            return null;
        }
        // skip the description and the four dimension fields
        intRef.value = descriptionStart + descriptionLength + 16;
        int dataLength = readBigEndianInt(intRef, bytes);
        // A zero or negative data length yields null, so an empty picture is never returned.
        if (dataLength <= 0) {
            return null;
        }
        int dataStart = intRef.value;
        if (dataStart + dataLength > bytes.length) {
            return null;
        }
        // Only the image data is copied out; the MIME type, description and dimensions are
        // dropped.
        return ArrayOps.copyOfRange(bytes, dataStart, dataLength + dataStart);
    }

    /**
     * Writes the least significant byte first, as the comment header fields require: 6 becomes 06
     * 00 00 00.
     */
    public static void writeLittleEndianInt(ByteArrayOutputStream byteArrayOutputStream, int value) {
        for (int k = 0; k < 4; k++) {
            byteArrayOutputStream.write((value >>> (k * 8)) & 255);
        }
    }

    /**
     * Returns the embedded cover image of an Ogg Opus stream, or null when the stream is
     * malformed, has no picture comment, or any step throws.
     */
    public static byte[] readPictureFromOggOpus(final InputStream inputStream) {
        try {
            BufferedInputStream bufferedInputStream;
            if (inputStream instanceof BufferedInputStream) {
                bufferedInputStream = (BufferedInputStream) inputStream;
            } else {
                // Unbuffered input is wrapped in a 64 KiB buffer because readFully takes a
                // BufferedInputStream.
                bufferedInputStream = new BufferedInputStream(inputStream, 65536);
            }
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            int collecting = 0;
            // Skips the header page and gathers the comment packet, which may continue over several pages
            for (int page = 0; page < 16; page++) {
                byte[] header = new byte[27];
                if (!readFully(bufferedInputStream, header)) {
                    break;
                }
                // The first four header bytes must be the Ogg capture pattern OggS; anything else
                // ends the scan, keeping whatever was collected so far.
                if (header[0] != 79 || header[1] != 103 || header[2] != 103 || header[3] != 83) {
                    break;
                }
                // Byte 5 holds the header-type flags, and byte 26 holds the number of lacing
                // values in the segment table that follows the 27-byte header.
                byte headerType = header[5];
                int segmentCount = header[26] & 255;
                byte[] segmentTable = new byte[segmentCount];
                if (segmentCount > 0 && !readFully(bufferedInputStream, segmentTable)) {
                    break;
                }
                // The body length is the sum of the lacing values, e.g. 255, 255, 10 gives 520
                // bytes.
                int bodySize = 0;
                for (int i = 0; i < segmentCount; i++) {
                    bodySize += segmentTable[i] & 255;
                }
                // A body over 2 MiB stops the scan instead of being allocated.
                if (bodySize > 2097152) {
                    break;
                }
                byte[] body = new byte[bodySize];
                if (bodySize > 0 && !readFully(bufferedInputStream, body)) {
                    break;
                }
                if (page != 1 && collecting == 0) {
                    if ((headerType & 2) != 0 || page <= 1) {
                        continue;
                    }
                    break;
                }
                byteArrayOutputStream.write(body);
                Byte lastLacing;
                if (segmentCount == 0) {
                    lastLacing = null;
                } else {
                    lastLacing = Byte.valueOf(segmentTable[segmentCount - 1]);
                }
                // a final lacing value of 255 means the packet goes on in the next page
                if (lastLacing == null || (lastLacing.byteValue() & 255) != 255) {
                    break;
                }
                collecting = 1;
            }
            // At least 16 bytes are needed: the 8-byte magic, the vendor length and the comment
            // count.
            byte[] packet = byteArrayOutputStream.toByteArray();
            if (packet.length < 16) {
                return null;
            }
            Charset charset = StandardCharsets.US_ASCII;
            charset.getClass();
            if (!new String(packet, 0, 8, charset).equals("OpusTags")) {
                return null;
            }
            FloatHolder2 intRef = new FloatHolder2();
            intRef.value = 8;
            int vendorLength = readLittleEndianInt(intRef, packet);
            if (vendorLength < 0) {
                return null;
            }
            // Skips the vendor string, then confirms that four bytes remain for the comment count;
            // a vendor length running past the end fails this check.
            intRef.value += vendorLength;
            if (intRef.value + 4 > packet.length) {
                return null;
            }
            // The comment count is clamped to 0..512, which bounds the loop whatever the stored
            // value. Each comment is a little-endian length followed by that many UTF-8 bytes, and
            // a bad length stops the search.
            int commentCount = EffectRunner.coerceIn(readLittleEndianInt(intRef, packet), 0, 512);
            for (int index = 0; index < commentCount; index++) {
                int commentLength = readLittleEndianInt(intRef, packet);
                if (commentLength < 0) {
                    break;
                }
                int commentStart = intRef.value;
                if (commentStart + commentLength > packet.length) {
                    break;
                }
                Charset charset2 = StandardCharsets.UTF_8;
                charset2.getClass();
                String comment =
                        new String(packet, commentStart, commentLength, charset2);

                intRef.value += commentLength;
                // The first comment with the picture key is used. Its value is the base64 text of
                // a FLAC picture block, and invalid base64 throws, which the outer catch turns
                // into null.
                if (StringUtils.startsWith(comment, "METADATA_BLOCK_PICTURE=", true)) {
                    String encoded = StringSearch.substringAfter('=', comment, comment);
                    byte[] decode = Base64.getDecoder().decode(encoded);
                    decode.getClass();
                    return parsePictureBlock(decode);
                }
            }
            return null;
        } catch (Throwable th) {
            return null;
        }
    }

    /**
     * Little-endian counterpart of readBigEndianInt, with the same cursor and -1 rules: 06 00 00
     * 00 reads as 6.
     */
    public static final int readLittleEndianInt(FloatHolder2 intRef, byte[] bytes) {
        int offset = intRef.value;
        if (offset + 4 > bytes.length) {
            return -1;
        }
        intRef.value = offset + 4;
        return (bytes[offset] & 255) | ((bytes[offset + 1] & 255) << 8) | ((bytes[offset + 2] & 255) << 16) | ((bytes[offset + 3] & 255) << 24);
    }

    /**
     * Loops because a single read may return fewer bytes than asked for. It returns false on end
     * of stream or a zero-length read, leaving the buffer partly filled, while an IOException
     * propagates to the caller.
     */
    public static boolean readFully(BufferedInputStream bufferedInputStream, byte[] buffer) throws IOException {
        int read;
        int length = buffer.length;
        int offset = 0;
        while (offset < length) {
            read = bufferedInputStream.read(buffer, offset, buffer.length - offset);
            if (read <= 0) {
                return false;
            }
            offset += read;
        }
        return true;
    }

    /**
     * Rewrites the first Opus track of file as an Ogg Opus stream on bufferedOutputStream, with
     * comments built from mediaMetadata. It returns false when there is no Opus track, the
     * OpusHead is missing or short, a packet is oversized or has an unreadable TOC, no packet is
     * read, or an Exception is thrown. The extractor is released on every path, and any output
     * already written before a failure stays in the stream.
     */
    public static boolean remuxOpusWithMetadata(File file, BufferedOutputStream bufferedOutputStream, final MetadataRecord mediaMetadata) {
        MediaExtractor mediaExtractor = new MediaExtractor();
        try {
            mediaExtractor.setDataSource(file.getAbsolutePath());
            // Track indices are scanned in order, and the first whose MIME type is audio/opus is
            // kept.
            Iterator iterator = EffectRunner.until(0, mediaExtractor.getTrackCount()).iterator();
            Integer found = null;
            while (((IntRangeIterator) iterator).hasMore) {
                Object next = ((IntRangeIterator) iterator).next();
                if (StringUtils.equalsNullSafe(mediaExtractor.getTrackFormat(((Number) next).intValue()).getString("mime"), "audio/opus")) {
                    found = (Integer) next;
                    break;
                }
            }
            if (found == null) {
                return false;
            }
            int findFirstOpusTrack = found;

            MediaFormat trackFormat = mediaExtractor.getTrackFormat(findFirstOpusTrack);

            byte[] opusCodecPrivateData = getCodecSpecificData(trackFormat);
            if (opusCodecPrivateData == null) {
                return false;
            }
            // 19 bytes is the smallest OpusHead: magic, version, channel count, pre-skip, input
            // rate, gain and mapping family.
            if (opusCodecPrivateData.length < 19) {
                return false;
            }
            Charset charset = StandardCharsets.US_ASCII;
            charset.getClass();
            String str = new String(opusCodecPrivateData, 0, 8, charset);
            if (!str.equals("OpusHead")) {
                return false;
            }
            // pre-skip, stored little-endian in the OpusHead header
            int preSkip = (opusCodecPrivateData[10] & 255) | ((opusCodecPrivateData[11] & 255) << 8);
            long durationUs;
            // A missing or negative duration becomes 0, which turns off the end-granule adjustment
            // below.
            if (!trackFormat.containsKey("durationUs") || (durationUs = trackFormat.getLong("durationUs")) < 0) {
                durationUs = 0L;
            }
            mediaExtractor.selectTrack(findFirstOpusTrack);
            // The value passed to the writer mixes the file length with clock time, and 0 is
            // replaced by 1 so it is never zero.
            int nanoTime = (int) (file.length() ^ System.nanoTime());
            final OggPageWriter oggPageWriter = new OggPageWriter(bufferedOutputStream, nanoTime == 0 ? 1 : nanoTime);
            // The OpusHead packet goes first and the comment packet second, ahead of any audio, as
            // the Ogg Opus layout requires.
            oggPageWriter.writeSplitPacket(opusCodecPrivateData, true);
            oggPageWriter.writeSplitPacket(buildOpusTags(mediaMetadata), false);

            Integer num;
            // A max-input-size that is absent or throws on read falls back to a 64 KiB buffer; a
            // present one is clamped to 4 KiB..2 MiB.
            if (trackFormat.containsKey("max-input-size")) {
                Object maxInputSize;
                try {
                    maxInputSize = trackFormat.getInteger("max-input-size");
                } catch (Throwable input) {
                    maxInputSize = new Failure(input);
                }
                num = (Integer) (maxInputSize instanceof Failure ? null : maxInputSize);
            } else {
                num = null;
            }
            ByteBuffer allocateDirect = ByteBuffer.allocateDirect(num != null ? EffectRunner.coerceIn(num.intValue(), 4096, 2097152) : 65536);
            int packetCount = 0;
            int lastDuration = 0;
            byte[] pendingPacket = null;
            long granule = 0;
            while (true) {
                long sampleSize = mediaExtractor.getSampleSize();
                if (sampleSize < 0) {
                    break;
                }
                // A sample over 2 MiB aborts the whole remux. A sample larger than the current
                // buffer replaces the buffer with one of exactly that size.
                if (sampleSize > 2097152L) {
                    return false;
                }
                if (sampleSize > allocateDirect.capacity()) {
                    allocateDirect = ByteBuffer.allocateDirect((int) sampleSize);
                }
                allocateDirect.clear();
                int readSampleData = mediaExtractor.readSampleData(allocateDirect, 0);
                if (readSampleData < 0) {
                    break;
                }
                if (readSampleData > 0) {
                    byte[] packet = new byte[readSampleData];
                    allocateDirect.get(packet, 0, readSampleData);
                    // samples at 48 kHz, from the packet's TOC byte
                    Integer samples = null;
                    if (readSampleData != 0) {
                        // Decodes the TOC byte. The top five bits select the config, whose frame
                        // length gives the samples: configs 0..11 cycle through 480, 960, 1920 and
                        // 2880; 12..15 give 480 or 960; 16..31 give 120 << (config & 3). The low
                        // two bits give one frame, two frames, or a count held in the low six bits
                        // of the second byte. For TOC 0xFC, config 31 yields 960 and code 0 one
                        // frame, so 960 samples.
                        int toc = packet[0];
                        int config = (toc & 255) >>> 3;
                        int frameSize = 480;
                        int frameCount = 2;
                        if (config < 12) {
                            switch (config & 3) {
                                case 0:
                                    frameSize = 480;
                                    break;
                                case 1:
                                    frameSize = 960;
                                    break;
                                case 2:
                                    frameSize = 1920;
                                    break;
                                case 3:
                                    frameSize = 2880;
                                    break;
                            }
                        } else if (config >= 16) {
                            frameSize = 120 << (config & 3);
                        } else if ((config & 1) != 0) {
                            frameSize = 960;
                        }
                        switch (toc & 3) {
                            case 0:
                                frameCount = 1;
                                break;
                            case 1:
                            case 2:
                                break;
                            default:
                                if (readSampleData >= 2) {
                                    frameCount = packet[1] & 63;
                                } else {
                                    // too short to hold a frame count; rejected below
                                    frameCount = 0;
                                }
                        }
                        // Only 1..48 frames totalling 120..5760 samples (2.5 to 120 ms) are
                        // accepted; any other packet makes the remux return false.
                        if (1 <= frameCount && frameCount < 49) {
                            int total = frameCount * frameSize;
                            if (120 <= total && total < 5761) {
                                samples = Integer.valueOf(total);
                            }
                        }
                    }
                    if (samples == null) {
                        return false;
                    }
                    lastDuration = samples.intValue();
                    // Each packet is held back until the next one arrives, so it is written with
                    // the granule that ends it, and the final packet can be flagged and adjusted
                    // separately. Two 960-sample packets give granule 960 for the first and 1920
                    // for the last.
                    if (pendingPacket != null) {
                        oggPageWriter.writePacket(pendingPacket, granule, false);
                    }
                    granule += lastDuration;
                    packetCount++;
                    pendingPacket = packet;
                }
                if (!mediaExtractor.advance()) {
                    break;
                }
            }
            if (pendingPacket == null) {
                return false;
            }
            if (durationUs > 0) {
                // end granule from the track duration, used only if it falls inside the last packet
                long endGranule = preSkip + (durationUs * 48000L + 500000L) / 1000000L;
                // The duration is rounded to 48 kHz samples and offset by the pre-skip: 1,000,000
                // microseconds with pre-skip 312 gives 48312. That value replaces the granule only
                // if it lies within the last packet's sample span.
                if (granule - lastDuration <= endGranule && endGranule <= granule) {
                    granule = endGranule;
                }
            }
            // The held-back last packet is written with its possibly adjusted granule and the flag
            // set to true.
            oggPageWriter.writePacket(pendingPacket, granule, true);
            oggPageWriter.flushPage(false);
            return packetCount > 0;
        } catch (Exception e) {
            // Only Exception is caught here; an Error still propagates, though the finally block
            // releases the extractor first.
            return false;
        } finally {
            try {
                // Release failures are swallowed so they cannot replace the method's result.
                mediaExtractor.release();
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * Builds an OpusTags packet: the magic, a length-prefixed fixed vendor string, the comment
     * count, then each comment as a little-endian byte length followed by its UTF-8 bytes.
     * Comments are added in a fixed order: title, artist, album, date, track number, lyrics, the
     * track id and, when its format is recognised, the picture.
     */
    public static byte[] buildOpusTags(MetadataRecord metadataRecord) throws IOException {
        MutableListBuilder comments = ListUtils.newBuilder();
        // TITLE is always added; string concatenation writes a null title as the text null.
        comments.add("TITLE=" + metadataRecord.title);
        String artist = metadataRecord.artist;
        if (artist != null) {
            // Blank artist, album and lyrics strings are treated like null and produce no comment.
            if (StringSearch.isBlank(artist)) {
                artist = null;
            }
            if (artist != null) {
                comments.add("ARTIST=".concat(artist));
            }
        }
        String album = metadataRecord.album;
        if (album != null) {
            if (StringSearch.isBlank(album)) {
                album = null;
            }
            if (album != null) {
                comments.add("ALBUM=".concat(album));
            }
        }
        Number date = metadataRecord.date;
        // Numeric fields are written as decimal ints, e.g. a track number of 7 becomes
        // TRACKNUMBER=7.
        if (date != null) {
            comments.add("DATE=" + date.intValue());
        }
        Number trackNumber = metadataRecord.trackNumber;
        if (trackNumber != null) {
            comments.add("TRACKNUMBER=" + trackNumber.intValue());
        }
        String lyrics = metadataRecord.lyrics;
        if (lyrics != null) {
            if (StringSearch.isBlank(lyrics)) {
                lyrics = null;
            }
            if (lyrics != null) {
                comments.add("LYRICS=".concat(lyrics));
            }
        }
        comments.add("AETHER_TRACK=".concat(metadataRecord.trackId));
        byte[] pictureArray = metadataRecord.picture;
        if (pictureArray != null) {
            // channels starts at 2, which is the value kept for PNG colour type 4, grey with
            // alpha.
            int channels = 2;
            String mimeType;
            // The format is detected from leading signature bytes: the JPEG start-of-image marker,
            // the PNG header, or a RIFF container tagged WEBP. Unrecognised data adds no picture
            // comment.
            if (pictureArray.length > 3 && pictureArray[0] == -1 && pictureArray[1] == -40) {
                mimeType = "image/jpeg";
            } else if (pictureArray.length > 8 && pictureArray[0] == -119 && pictureArray[1] == 80 && pictureArray[2] == 78) {
                mimeType = "image/png";
            } else if (pictureArray.length > 12) {
                Charset charset = StandardCharsets.US_ASCII;
                charset.getClass();
                if (new String(pictureArray, 0, 4, charset).equals("RIFF") && new String(pictureArray, 8, 4, charset).equals("WEBP")) {
                    mimeType = "image/webp";
                } else {
                    mimeType = null;
                }
            } else {
                mimeType = null;
            }

            if (mimeType != null) {
                Base64.Encoder encoder = Base64.getEncoder();
                // The block built below follows the FLAC picture layout that parsePictureBlock
                // reads back.
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // picture type 3: front cover
                writeBigEndianInt(byteArrayOutputStream, 3);
                Charset charset2 = StandardCharsets.US_ASCII;
                charset2.getClass();
                byte[] bytes = mimeType.getBytes(charset2);
                bytes.getClass();
                writeBigEndianInt(byteArrayOutputStream, bytes.length);
                byteArrayOutputStream.write(bytes);
                Integer zero = 0;
                // empty description
                writeBigEndianInt(byteArrayOutputStream, 0);
                ValueTriple dimensions = null;
                // For PNG, the IHDR chunk gives the width at bytes 16..19 and the height at
                // 20..23, each joined from two 16-bit reads, with the bit depth at 24 and the
                // colour type at 25. The stored depth is bits per sample times channels, so 8-bit
                // RGBA (type 6) gives 32. An unknown colour type leaves the dimensions unset.
                if (pictureArray.length > 26 && pictureArray[0] == -119 && new String(pictureArray, 12, 4, charset2).equals("IHDR")) {
                    byte colorType = pictureArray[25];
                    boolean knownColorType = true;
                    if (colorType == 0) {
                        channels = 1;
                    } else if (colorType == 6) {
                        channels = 4;
                    } else if (colorType == 2) {
                        channels = 3;
                    } else if (colorType == 3) {
                        channels = 1;
                    } else if (colorType != 4) {
                        knownColorType = false;
                    }
                    if (knownColorType) {
                        dimensions = new ValueTriple(
                                readBigEndianUInt16(16, pictureArray) << 16 | readBigEndianUInt16(18, pictureArray),
                                readBigEndianUInt16(20, pictureArray) << 16 | readBigEndianUInt16(22, pictureArray),
                                (pictureArray[24] & 255) * channels);
                    }
                } else if (pictureArray.length >= 4 && pictureArray[0] == -1 && pictureArray[1] == -40) {
                    // For JPEG, segments are walked from just after the start-of-image marker
                    // while an 0xFF sits at offset and at least ten bytes remain.
                    int offset = 2;
                    // walk the JPEG markers up to the start-of-frame segment
                    while (offset + 9 < pictureArray.length && pictureArray[offset] == -1) {
                        int marker = pictureArray[offset + 1] & 255;
                        // Repeated 0xFF fill bytes advance one byte at a time. Standalone markers
                        // (0x01 and 0xD0..0xD9) carry no length and advance two bytes.
                        if (marker == 255) {
                            offset++;
                            continue;
                        }
                        if (marker == 1 || (208 <= marker && marker < 218)) {
                            offset += 2;
                            continue;
                        }
                        // Start-of-frame markers are 0xC0..0xCF except 0xC4, 0xC8 and 0xCC. Their
                        // segment holds the precision at +4, the height at +5, the width at +7 and
                        // the component count at +9, so 8-bit three-component data gives depth 24.
                        if (192 <= marker && marker < 208 && marker != 196 && marker != 200 && marker != 204) {
                            int precision = pictureArray[offset + 4] & 255;
                            int components = pictureArray[offset + 9] & 255;
                            dimensions = new ValueTriple(
                                    readBigEndianUInt16(offset + 7, pictureArray),
                                    readBigEndianUInt16(offset + 5, pictureArray),
                                    precision * components);
                            break;
                        }
                        // Any other segment is skipped by its big-endian length, which counts
                        // itself but not the two marker bytes.
                        offset += readBigEndianUInt16(offset + 2, pictureArray) + 2;
                    }
                }
                // Without recognised dimensions, the width, height and depth are written as zero.
                if (dimensions == null) {
                    dimensions = new ValueTriple(zero, zero, zero);
                }
                int width = ((Number) dimensions.first).intValue();
                int height = ((Number) dimensions.second).intValue();
                int depth = ((Number) dimensions.third).intValue();
                writeBigEndianInt(byteArrayOutputStream, width);
                writeBigEndianInt(byteArrayOutputStream, height);
                writeBigEndianInt(byteArrayOutputStream, depth);
                // The colour-count field is 0, followed by the picture length and its bytes.
                writeBigEndianInt(byteArrayOutputStream, 0);
                writeBigEndianInt(byteArrayOutputStream, pictureArray.length);
                byteArrayOutputStream.write(pictureArray);
                byte[] byteArray = byteArrayOutputStream.toByteArray();
                byteArray.getClass();
                comments.add("METADATA_BLOCK_PICTURE=" + encoder.encodeToString(byteArray));
            }
        }
        List tags = ListUtils.build(comments);
        ByteArrayOutputStream byteArrayOutputStream2 = new ByteArrayOutputStream();
        Charset charset3 = StandardCharsets.US_ASCII;
        charset3.getClass();
        byte[] bytes2 = "OpusTags".getBytes(charset3);
        bytes2.getClass();
        byteArrayOutputStream2.write(bytes2);
        Charset charset4 = StandardCharsets.UTF_8;
        charset4.getClass();
        byte[] bytes3 = "AETHER".getBytes(charset4);
        bytes3.getClass();
        // Lengths are UTF-8 byte counts, not character counts, so a comment with multibyte
        // characters is prefixed with its encoded size.
        writeLittleEndianInt(byteArrayOutputStream2, bytes3.length);
        byteArrayOutputStream2.write(bytes3);
        writeLittleEndianInt(byteArrayOutputStream2, tags.size());
        for (String tag : (Iterable<String>) tags) {
            Charset charset5 = StandardCharsets.UTF_8;
            charset5.getClass();
            byte[] bytes4 = tag.getBytes(charset5);
            bytes4.getClass();
            writeLittleEndianInt(byteArrayOutputStream2, bytes4.length);
            byteArrayOutputStream2.write(bytes4);
        }
        byte[] byteArray2 = byteArrayOutputStream2.toByteArray();
        byteArray2.getClass();
        return byteArray2;
    }
}
