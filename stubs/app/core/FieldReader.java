package app.core;

import java.io.IOException;

// Stand-in for protobuf's CodedInputStreamReader: reads one field at a time from its input; tag is the current
// field's tag, Integer.MAX_VALUE once the input ends.
public final class FieldReader {
    public final CodedInputReader input;
    public int tag;

    public FieldReader(CodedInputReader input) {
        this.input = input;
    }

    public int nextTag() throws IOException {
        tag = input.stream.isAtEnd() ? Integer.MAX_VALUE : input.stream.readTag();
        return tag;
    }

    public void requireWireType(int wireType) throws IOException {
        if ((tag & 7) != wireType) {
            throw ProtoParseException.invalidWireType();
        }
    }

    public ByteBlock readBytes() throws IOException {
        requireWireType(2);
        return new ByteBlock(input.stream.readByteArray());
    }
}
