/*
 * Serializer for an unsigned-long wrapper that writes and reads the value as an inline long under
 * a descriptor named kotlin.ULong, built over the built-in long serializer.
 */
package app.core;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class ULongSerializer implements Serializer {
    public static final ULongSerializer INSTANCE = new ULongSerializer();
    public static final SerialDescriptor DESCRIPTOR = DescriptorFactory.inlineDescriptor(BuiltinSerializers.LONG, "kotlin.ULong");

    @Override
    public final Object deserialize(Decoder decoder) {
        // The decoded long is wrapped without range conversion, so its 64 bits are kept exactly as
        // read.
        long raw = decoder.decodeInline(ULongSerializer.DESCRIPTOR).decodeLong();
        return new ULongValue(raw);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        // Any object other than a ULongValue fails this cast with a ClassCastException.
        long raw = ((ULongValue) obj).data;
        encoder.encodeInline(DESCRIPTOR).encodeLong(raw);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return DESCRIPTOR;
    }
}
