package app.core;

import java.io.IOException;

// Stand-in for protobuf-lite's GeneratedMessageLite as the data-store preferences messages use it: a message that knows its wire size and writes itself; once built, a builder copies it before changing it.
public abstract class ProtoMessage {
    public boolean immutable;

    /** The message's size on the wire (the schema argument is protobuf-lite's; each message here knows its fields). */
    public abstract int serializedSize(Object schema);

    public abstract void writeTo(ProtoOutputStream out) throws IOException;

    /** A changeable copy of this message (a builder's copy-on-write). */
    protected abstract ProtoMessage mutableCopy();
}
