package app.core;

// Stand-in for protobuf-lite's message builder as UnknownFieldsSchema reads it: its message without the
// initialization check.
public interface LiteMessageBuilder {
    LiteMessage buildPartial();
}
