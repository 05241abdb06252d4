package app.core;

import com.google.protobuf.CodedOutputStream;

// Stand-in for protobuf's CodedOutputStream as a message writes itself to it: hands on to protobuf-java's.
public class CodedOutput {
    public final CodedOutputStream stream;

    public CodedOutput(CodedOutputStream stream) {
        this.stream = stream;
    }

    /** Fails unless the whole buffer was written. */
    public final void checkNoSpaceLeft() {
        stream.checkNoSpaceLeft();
    }
}
