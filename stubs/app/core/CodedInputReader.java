package app.core;

import com.google.protobuf.CodedInputStream;

import java.io.IOException;

// Stand-in for protobuf's CodedInputStream under the name the field reader reads values with: hands on to
// protobuf-java's.
public class CodedInputReader {
    public final CodedInputStream stream;

    public CodedInputReader(CodedInputStream stream) {
        this.stream = stream;
    }

    public long readVarint64() throws IOException {
        return stream.readRawVarint64();
    }

    public long readFixed64() throws IOException {
        return stream.readFixed64();
    }

    public int readFixed32() throws IOException {
        return stream.readFixed32();
    }
}
