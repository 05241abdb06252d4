package app.core;

// Stand-in for protobuf's Schema as ProtoWireUtil's readers call it on a nested message: a new instance, its fields
// read from bytes[start, end), and the message made immutable once read.
public interface MessageReader {
    Object newInstance();

    void parseInto(Object message, byte[] bytes, int start, int end, ParseState state);

    void finish(Object message);
}
