/*
 * Writes Ogg pages for one logical stream, identified by serialNumber, to a buffered stream.
 * writePacket gathers packets into a pending page held in segmentTable and payload, and flushPage
 * emits it when a limit is reached or the stream ends. writeSplitPacket instead sends a single
 * packet straight out as one or more pages. Every page goes through writePage, which assembles the
 * header, advances sequenceNumber and fills in the checksum.
 */
package app.core;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public final class OggPageWriter {

    public final ByteArrayOutputStream payload;
    public int sequenceNumber;
    public final int serialNumber;
    public final ByteArrayOutputStream segmentTable;
    public long granulePosition;
    public final BufferedOutputStream out;

    public OggPageWriter(BufferedOutputStream out, int serialNumber) {
        this.out = out;
        this.serialNumber = serialNumber;
        this.segmentTable = new ByteArrayOutputStream();
        this.payload = new ByteArrayOutputStream();
    }

    public final void writePacket(byte[] packet, long granule, boolean endOfStream) throws IOException {
        int length = packet.length;
        // Example: a 600-byte packet takes 600/255 + 1 = 3 lacing values, 255, 255 and 90. A
        // 510-byte packet also takes 3, ending in 0, so a reader sees that the packet ends there
        // rather than continues.
        int i = length / 255 + 1;
        byte[] lacingValues = new byte[i];
        for (int i2 = 0; i2 < i; i2++) {
            lacingValues[i2] = (byte) (i2 < length / 255 ? 255 : length % 255);
        }
        // The pending page is emitted first if this packet would push it past 255 segments or
        // 61440 payload bytes, so a packet never straddles two buffered pages.
        if (this.segmentTable.size() + i > 255 || this.payload.size() + packet.length > 61440) {
            flushPage(false);
        }
        this.segmentTable.write(lacingValues);
        this.payload.write(packet);
        // The page's granule is that of the last packet it holds.
        this.granulePosition = granule;
        if (endOfStream) {
            flushPage(true);
        }
    }

    public final void flushPage(boolean endOfStream) throws IOException {
        // An empty buffer writes nothing, so calling flushPage twice in a row is harmless.
        if (this.segmentTable.size() == 0) {
            return;
        }
        int i = 0;
        if (endOfStream) {
            // Flag 4 marks the end-of-stream page.
            i = 4;
        }
        long granule = this.granulePosition;
        byte[] segments = this.segmentTable.toByteArray();
        segments.getClass();
        byte[] data = this.payload.toByteArray();
        data.getClass();
        writePage(i, granule, segments, data);
        this.segmentTable.reset();
        this.payload.reset();
    }

    /**
     * Pages go directly to out and leave the pending page untouched, so packets already buffered
     * by writePacket come out after these pages unless flushPage runs first.
     */
    public final void writeSplitPacket(byte[] packet, boolean isFirstPacket) throws IOException {
        int offset = 0;
        boolean firstSegment = true;
        while (true) {
            int remaining = packet.length - offset;
            AccountTarget segmentInfo;
            // A page holds at most 255 segments of 255 bytes, 65025 bytes in all. Example: a
            // 70000-byte packet goes out as one full 65025-byte page, then a page of 4975 bytes
            // with 19 values of 255 and a final 130.
            if (remaining / 255 >= 255) {
                byte[] table = new byte[255];
                for (int i = 0; i < 255; i++) {
                    table[i] = -1;
                }
                segmentInfo = new AccountTarget(65025, table);
            } else {
                int size = remaining / 255 + 1;
                byte[] table = new byte[size];
                for (int i = 0; i < size; i++) {
                    table[i] = (byte) (i < remaining / 255 ? 255 : remaining % 255);
                }
                segmentInfo = new AccountTarget(Integer.valueOf(remaining), table);
            }

            int segmentTableSize = ((Number) segmentInfo.first).intValue();
            byte[] table = (byte[]) segmentInfo.second;
            table.getClass();
            int lastValue;
            if (table.length == 0) {
                Assertions.fail("Array is empty.");
                return;
            } else {
                lastValue = table[table.length - 1] & 0xff;
            }
            // If the remaining length is an exact multiple of 65025, the last full page ends in
            // 255. One more page, with a single 0 lacing value and no payload, then closes the
            // packet.
            boolean isLastSegment = lastValue < 255;

            int endOfSegment = segmentTableSize + offset;
            writePage(
                    0 | (isFirstPacket ? 2 : 0) | (firstSegment ? 0 : 1),
                    isLastSegment ? 0L : -1L,
                    table,
                    Arrays.copyOfRange(packet, offset, endOfSegment)
            );

            if (isLastSegment) {
                return;
            }
            isFirstPacket = false;
            offset = endOfSegment;
            firstSegment = false;
        }
    }

    public final void writePage(int headerType, long granulePosition, byte[] segmentTable, byte[] payload) throws IOException {
        // The header is 27 bytes: magic, version, type, an 8-byte granule, serial, sequence,
        // checksum and segment count, with all multi-byte fields little-endian.
        ByteArrayOutputStream os = new ByteArrayOutputStream(segmentTable.length + 27 + payload.length);
        Charset ascii = StandardCharsets.US_ASCII;
        ascii.getClass();
        byte[] magic = "OggS".getBytes(ascii);
        magic.getClass();
        os.write(magic);
        os.write(0); // version
        os.write(headerType);

        for (int i = 0; i < 8; i++) {
            os.write((int) (granulePosition >>> (i * 8) & 0xFF));
        }

        int seqNr = this.sequenceNumber++;
        int serialNum = this.serialNumber;
        int[] fields = new int[]{serialNum, seqNr, 0};
        for (int f = 0; f < 3; f++) {
            int val = fields[f];
            for (int b = 0; b < 4; b++) {
                os.write((val >>> (b * 8)) & 0xFF);
            }
        }

        os.write(segmentTable.length);
        os.write(segmentTable);
        os.write(payload);

        byte[] page = os.toByteArray();
        // The checksum is computed over the whole page while its field is still 0, then stored at
        // offsets 22 to 25. It is a most-significant-bit-first CRC that starts from 0 and uses
        // FileWriter.crcTable.
        int crc = 0;
        for (byte b : page) {
            int key = 255;
            int head = (crc >>> 24) ^ (b & key);
            crc = FileWriter.crcTable[head] ^ (crc << 8);
        }
        for (int i = 0; i < 4; i++) {
            page[22 + i] = (byte) (crc >>> (i * 8));
        }
        this.out.write(page);
    }
}
