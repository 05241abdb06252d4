package app.core;

// Stand-in for the side of protobuf-lite's generated message that sizes it (MessageBase is one).
public interface GeneratedRecord {
    int computeSize(Schema schema);
}
