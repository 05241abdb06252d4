package app.core;

import com.google.protobuf.CodedOutputStream;

// Stand-in for protobuf's CodedOutputStream as a message writes itself to it: hands on to protobuf-java's.
public class CodedOutput {
    public final CodedOutputStream stream;

    /** The writer a schema writes through (OutputWriter sets it), and the bytes written into an array output. */
    public OutputWriter writer;
    public int position;

    public CodedOutput(CodedOutputStream stream) {
        this.stream = stream;
    }

    /** An output over buffer[0, size) (FlagProvider's toByteArray). */
    public CodedOutput(int size, byte[] buffer) {
        this(CodedOutputStream.newInstance(buffer, 0, size));
    }

    /** Fails unless the whole buffer was written. */
    public final void checkNoSpaceLeft() {
        stream.checkNoSpaceLeft();
    }
}
