package app.core;

/** The CRC-32 of MPEG sections: polynomial 0x04C11DB7, most significant bit first, no final inversion. */
public final class Checksums {
    private Checksums() {
    }

    /** The CRC of data[start, end) from initial; a section that carries its own CRC comes out 0. */
    public static int crc32(int start, byte[] data, int end, int initial) {
        int crc = initial;
        for (int i = start; i < end; i++) {
            crc = (crc << 8) ^ FileWriter.crcTable[((crc >>> 24) ^ (data[i] & 0xFF)) & 0xFF];
        }
        return crc;
    }
}
