/*
 * Serializes and deserializes double values through the kotlinx.serialization Encoder and Decoder.
 * One shared instance and one primitive descriptor, named "kotlin.Double" with kind DOUBLE, serve
 * every use.
 */
package a.o;

import app.core.Descriptor;
import app.core.PrimitiveDescriptor;
import app.core.PrimitiveKind;
import app.core.Serializer;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class DoubleSerializer implements Serializer {
    public static final DoubleSerializer INSTANCE = new DoubleSerializer();
    public static final PrimitiveDescriptor DESCRIPTOR = new PrimitiveDescriptor("kotlin.Double", PrimitiveKind.DOUBLE);

    @Override
    public final Object deserialize(Decoder decoder) {
        return Double.valueOf(decoder.decodeDouble());
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // The value is cast to Number rather than Double, so an Integer or Float is written as a
        // double too; a value that is not a Number throws ClassCastException.
        encoder.encodeDouble(((Number) obj).doubleValue());
    }

    @Override
    public final Descriptor getDescriptor() {
        return DESCRIPTOR;
    }
}
