package app.core;

// Stand-in for protobuf-lite's MessageLite as UnknownFieldsSchema holds its prototype (MessageBase is one).
public interface BaseMessage {
}
