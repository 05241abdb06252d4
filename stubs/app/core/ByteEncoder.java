package app.core;

// Stand-in for the function FlagProvider implements as protobuf-lite's toByteArray: a message to its bytes.
public interface ByteEncoder {
    Object apply(Object message);
}
