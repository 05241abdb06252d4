/*
 * Encodes a SourceDropStats as two fields, logSource and logEventDropped, through the shared
 * INSTANCE. The field descriptors are built once in the static initializer.
 */
package app.core;

import java.io.IOException;
import java.util.HashMap;

public final class LogEventEncoder implements ObjectEncoder {
    public static final LogEventEncoder INSTANCE = new LogEventEncoder();
    public static final FieldDescriptor logSourceField;
    public static final FieldDescriptor logEventDroppedField;

    static {
        // Each descriptor carries a ProtoField property with its tag number: 1 for logSource and 2
        // for logEventDropped. encode writes the fields in that same order.
        ProtoTag tag1 = new ProtoTag(1);
        HashMap map = new HashMap();
        map.put(ProtoField.class, tag1);
        logSourceField = new FieldDescriptor("logSource", CanvasState.toProperties(map));
        ProtoTag tag2 = new ProtoTag(2);
        HashMap map2 = new HashMap();
        map2.put(ProtoField.class, tag2);
        logEventDroppedField = new FieldDescriptor("logEventDropped", CanvasState.toProperties(map2));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        SourceDropStats stats = (SourceDropStats) obj;
        ObjectEncoderContext sink = (ObjectEncoderContext) obj2;
        sink.add(logSourceField, stats.logSource);
        sink.add(logEventDroppedField, stats.logEventDropped);
    }
}
