package app.core;

// Stand-in for protobuf's Parser as a message hands one out (its request 7): the reader of messages of one class.
public interface Parser {
}
