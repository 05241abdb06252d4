package app.core;

import com.google.protobuf.InvalidProtocolBufferException;

// Stand-in for protobuf's InvalidProtocolBufferException under the name the program's messages throw on bad input.
public final class InvalidProtocolException extends InvalidProtocolBufferException {
    public InvalidProtocolException(InvalidProtocolBufferException cause) {
        super(cause.getMessage());
        initCause(cause);
    }
}
