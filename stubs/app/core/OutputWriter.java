package app.core;

// Stand-in for protobuf's CodedOutputStreamWriter: the writer a schema writes a message through to its output,
// which keeps it.
public final class OutputWriter implements MessageWriter {
    public final CodedOutput output;

    public OutputWriter(CodedOutput output) {
        this.output = output;
        output.writer = this;
    }
}
