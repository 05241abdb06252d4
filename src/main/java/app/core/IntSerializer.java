/*
 * Singleton serializer that reads and writes a value as a kotlinx.serialization primitive int,
 * described under the name kotlin.Int.
 */
package app.core;

import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class IntSerializer implements Serializer {
    public static final IntSerializer INSTANCE = new IntSerializer();
    public static final PrimitiveDescriptor descriptor = new PrimitiveDescriptor("kotlin.Int", PrimitiveKind.INT);

    @Override
    public final Object deserialize(Decoder decoder) {
        return decoder.decodeInt();
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // Any Number is accepted and narrowed with intValue, so a Long beyond int range wraps, and
        // a non-Number throws ClassCastException.
        encoder.encodeInt(((Number) obj).intValue());
    }

    @Override
    public final Descriptor getDescriptor() {
        return descriptor;
    }
}
