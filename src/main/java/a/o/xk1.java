package a.o;

import app.core.Descriptor;
import app.core.PrimitiveDescriptor;

/**
 * Serializer pairing the "kotlin.Double" primitive descriptor with double reads and writes.
 * Encoding needs a Number.
 */
public final class xk1 implements v53 {
    public static final xk1 INSTANCE = new xk1();
    public static final PrimitiveDescriptor DESCRIPTOR = new PrimitiveDescriptor("kotlin.Double", lb5.M);

    @Override
    public final Object a(b81 decoder) {
        return Double.valueOf(decoder.z());
    }

    @Override
    public final void c(im6 encoder, Object obj) {
        encoder.f(((Number) obj).doubleValue());
    }

    @Override
    public final Descriptor d() {
        return DESCRIPTOR;
    }
}
