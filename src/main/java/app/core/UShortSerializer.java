package app.core;

import app.core.b81;
import app.core.wa6;

/**
 * A UShort travels as its raw 16-bit short inside an inline "kotlin.UShort" descriptor. Values
 * above 32767 show as negative in that short.
 */
public final class UShortSerializer implements Serializer {
    public static final UShortSerializer INSTANCE = new UShortSerializer();
    public static final InlineDescriptor descriptor = AppUtils4.inlineDescriptor(wa6.a_3, "kotlin.UShort");

    @Override
    public final Object deserialize(b81 decoder) {
        short s = decoder.n(descriptor).w();
        return new UnsignedShort(s);
    }

    @Override
    public final void serialize(ScopeVisitor scopeVisitor, Object obj) {
        short s = ((UnsignedShort) obj).value;
        scopeVisitor.beginInline(descriptor).writeShort(s);
    }

    @Override
    public final Descriptor getDescriptor() {
        return descriptor;
    }
}
