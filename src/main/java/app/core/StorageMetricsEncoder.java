/*
 * Singleton encoder that writes a GlobalMetrics object as a single field named storageMetrics,
 * tagged 1.
 */
package app.core;

import java.io.IOException;
import java.util.HashMap;

public final class StorageMetricsEncoder implements ObjectEncoder {
    public static final StorageMetricsEncoder INSTANCE = new StorageMetricsEncoder();
    public static final FieldDescriptor storageMetricsDescriptor;

    static {
        // Tag 1 is registered under the ProtoField key. encode writes metrics.a under this descriptor.
        ProtoTag tag = new ProtoTag(1);
        HashMap annotations = new HashMap<>();
        annotations.put(ProtoField.class, tag);
        // The descriptor is built once at class load and shared by every encode call.
        storageMetricsDescriptor = new FieldDescriptor("storageMetrics", CanvasState.toProperties(annotations));
    }

    @Override
    public final void encode(Object obj, Object encoderContext) throws IOException {
        // Any object other than a GlobalMetrics fails this cast with ClassCastException.
        GlobalMetrics metrics = (GlobalMetrics) obj;
        ((ObjectEncoderContext) encoderContext).add(storageMetricsDescriptor, metrics.a);
    }
}
