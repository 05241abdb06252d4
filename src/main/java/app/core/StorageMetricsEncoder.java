package app.core;

import java.io.IOException;
import java.util.HashMap;

public final class StorageMetricsEncoder implements Visitor {
    public static final StorageMetricsEncoder INSTANCE = new StorageMetricsEncoder();
    public static final sz1 storageMetricsDescriptor;

    static {
        // Tag 1 is registered under the de5 key. a() writes metrics.a under this descriptor.
        hr tag = new hr(1);
        HashMap annotations = new HashMap<>();
        annotations.put(de5.class, tag);
        storageMetricsDescriptor = new sz1("storageMetrics", CanvasState.o(annotations));
    }

    @Override
    public final void a(Object obj, Object encoderContext) throws IOException {
        ci2 metrics = (ci2) obj;
        ((hq4) encoderContext).a(storageMetricsDescriptor, metrics.a);
    }
}
