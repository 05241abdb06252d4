package app.core;

import com.google.protobuf.InvalidProtocolBufferException;

import java.security.GeneralSecurityException;

// Stand-in for the failures ProtoWireUtil raises: bad wire data (protobuf's InvalidProtocolBufferException) and a
// configuration that cannot serve a format (Tink's GeneralSecurityException). Each throws.
public final class ProtoErrors {
    private ProtoErrors() {
    }

    public static void report(String message) {
        sneakyThrow(new InvalidProtocolBufferException(message));
    }

    public static void reportUnsupported(String message) {
        sneakyThrow(new GeneralSecurityException(message));
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void sneakyThrow(Throwable failure) throws T {
        throw (T) failure;
    }
}
