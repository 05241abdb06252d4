package app.core;

import java.io.IOException;

// Stand-in for protobuf's InvalidProtocolBufferException under the name the preferences serializer catches: bytes that are no valid message.
public final class InvalidProtoException extends IOException {
    public InvalidProtoException(String message, Throwable cause) {
        super(message, cause);
    }
}
