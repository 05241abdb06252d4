package app.core;

/** What the Ogg Opus files the app writes need: the page checksum's table (CRC-32, polynomial 0x04C11DB7, MSB first). */
public final class OpusUtils {
    public static final int[] crcTable = new int[256];

    static {
        for (int i = 0; i < 256; i++) {
            int crc = i << 24;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x80000000) != 0 ? (crc << 1) ^ 0x04C11DB7 : crc << 1;
            }
            crcTable[i] = crc;
        }
    }

    private OpusUtils() {
    }
}
