package app.core;

import java.nio.charset.StandardCharsets;

/**
 * Makes ByteBlock values.
 */
public final class ByteBlockFactory {
    private ByteBlockFactory() {
    }

    /** The UTF-8 bytes of the text. */
    public static ByteBlock encodeUtf8(String text) {
        return new ByteBlock(text.getBytes(StandardCharsets.UTF_8));
    }
}
