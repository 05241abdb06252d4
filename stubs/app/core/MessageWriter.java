package app.core;

// Stand-in for protobuf's Writer (package-private in the served protobuf) as UnknownFieldsSchema.writeTo takes it.
public interface MessageWriter {
}
