package app.core;

import com.google.protobuf.CodedOutputStream;

// Stand-in for protobuf's wire size steps under the names UnknownFieldsSchema calls: the served CodedOutputStream's.
public final class WireSizes {
    private WireSizes() {
    }

    public static int bytesFieldSize(int fieldNumber, ByteChunk value) {
        return CodedOutputStream.computeBytesSize(fieldNumber, value.bytes);
    }

    public static int tagSize(int fieldNumber) {
        return CodedOutputStream.computeTagSize(fieldNumber);
    }

    public static int varintSize(int value) {
        return CodedOutputStream.computeUInt32SizeNoTag(value);
    }
}
