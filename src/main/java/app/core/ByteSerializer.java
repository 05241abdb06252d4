/*
 * Serializes byte values through the kotlinx Encoder and Decoder, and exposes one shared INSTANCE
 * and one descriptor named kotlin.Byte of kind BYTE.
 */
package app.core;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class ByteSerializer implements Serializer {
    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        return decoder.decodeByte();
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // Any Number is accepted and narrowed with byteValue, so 300 is written as 44; a
        // non-Number argument throws ClassCastException.
        encoder.encodeByte(((Number) obj).byteValue());
    }

    public static final PrimitiveDescriptor descriptor;
    public static final ByteSerializer INSTANCE;

    static {
        INSTANCE = new ByteSerializer();
        descriptor = new PrimitiveDescriptor(
            "kotlin.Byte",
            PrimitiveKind.BYTE
        );
    }
}
