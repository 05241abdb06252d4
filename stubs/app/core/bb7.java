package app.core;

import java.io.IOException;
import java.security.GeneralSecurityException;

// Stand-in under an obfuscated name for two throw helpers some files call: i throws an IOException of the
// message followed by the subject, n a GeneralSecurityException of the message.
public final class bb7 {
    private bb7() {
    }

    public static void i(Object subject, String message) throws IOException {
        throw new IOException(message + subject);
    }

    public static void n(String message) throws GeneralSecurityException {
        throw new GeneralSecurityException(message);
    }
}
