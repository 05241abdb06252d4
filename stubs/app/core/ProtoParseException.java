package app.core;

import java.io.IOException;

// Stand-in for protobuf's InvalidProtocolBufferException: the input is not a well-formed message.
public final class ProtoParseException extends IOException {
    public ProtoParseException(String message) {
        super(message);
    }

    public static ProtoParseException invalidWireType() {
        return new ProtoParseException("Protocol message tag had invalid wire type.");
    }
}
