package app.core;

import java.nio.ByteBuffer;

// Stand-in for Tink's output prefix of a key as FlagProvider encodes it: TINK a 1 byte and the id (big-endian),
// LEGACY and CRUNCHY a 0 byte and the id, RAW none.
public final class KeyEncoder {
    private final byte[] bytes;

    private KeyEncoder(byte[] bytes) {
        this.bytes = bytes;
    }

    public static KeyEncoder encodeKey(PrefixType type, Integer id) {
        if (type == PrefixType.RAW) {
            return new KeyEncoder(new byte[0]);
        }
        byte marker = (byte) (type == PrefixType.TINK ? 1 : 0);
        return new KeyEncoder(ByteBuffer.allocate(5).put(marker).putInt(id).array());
    }

    public byte[] toBytes() {
        return bytes.clone();
    }
}
