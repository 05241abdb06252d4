package app.core;

// Stand-in for protobuf's MessageSchema as ProtoWireUtil reads a group: the fields read up to the end-group tag,
// answering the position after it.
public interface ParsingSchema extends MessageReader {
    int parseMessage(Object message, byte[] bytes, int position, int limit, int endTag, ParseState state);
}
