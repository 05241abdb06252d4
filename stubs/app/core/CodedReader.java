package app.core;

import com.google.protobuf.CodedInputStream;

// Stand-in for protobuf's CodedInputStream under the name ByteArraySlice reads its bytes with: the field reader's CodedInputReader over protobuf-java's.
public final class CodedReader extends CodedInputReader {
    public CodedReader(CodedInputStream stream) {
        super(stream);
    }

    /** A reader over count bytes from offset; protobuf-java's public factory takes no immutability flag. */
    public static CodedReader newInstance(byte[] bytes, int offset, int count, boolean immutable) {
        return new CodedReader(CodedInputStream.newInstance(bytes, offset, count));
    }
}
