package app.core;

import com.google.protobuf.CodedOutputStream;

// Stand-in for protobuf's array-backed CodedOutputStream: writes into buffer[offset, offset + length).
public final class ArrayCodedOutput extends CodedOutput {
    public ArrayCodedOutput(byte[] buffer, int offset, int length) {
        super(CodedOutputStream.newInstance(buffer, offset, length));
    }
}
