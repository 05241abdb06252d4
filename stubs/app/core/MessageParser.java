package app.core;

// Stand-in for protobuf-lite's DefaultInstanceBasedParser: the parser of the default instance's class. The wire
// layout it would read is in the message's schema string, which the code hides.
public final class MessageParser implements Parser {
    public final MessageBase defaultInstance;

    public MessageParser(MessageBase defaultInstance) {
        this.defaultInstance = defaultInstance;
    }
}
