/*
 * Serializes kotlin.UShort values as inline wrappers around a short. serialize unwraps
 * UnsignedShort.value and writes it through encodeInline with the shared descriptor. deserialize
 * reads a short through decodeInline and wraps it again. INSTANCE and descriptor are static and
 * shared by every use.
 */
package app.core;

import kotlin.jvm.internal.ShortCompanionObject;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class UShortSerializer implements Serializer {
    public static final UShortSerializer INSTANCE = new UShortSerializer();
    public static final InlineDescriptor descriptor = DescriptorFactory.inlineDescriptor(BuiltinSerializersKt.serializer(ShortCompanionObject.INSTANCE), "kotlin.UShort");

    @Override
    public final Object deserialize(Decoder decoder) {
        // The short is kept exactly as read; it is not range-checked or converted.
        short s = decoder.decodeInline(descriptor).decodeShort();
        return new UnsignedShort(s);
    }

    @Override
    public final void serialize(Encoder scopeVisitor, Object obj) {
        short s = ((UnsignedShort) obj).value;
        scopeVisitor.encodeInline(descriptor).encodeShort(s);
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return descriptor;
    }
}
