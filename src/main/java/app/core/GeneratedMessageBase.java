package app.core;

/** The base of the program's generated protobuf messages; a MessageReference builds on one. */
public abstract class GeneratedMessageBase {
}
