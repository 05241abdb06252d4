package app.core;

import android.os.Looper;

// Stand-in for media3's MetadataRenderer: hands stream metadata to its output on the looper (a plain stand-in: see
// RendererBase).
public final class MetadataRenderer extends RendererBase {
    public final RendererListener output;
    public final Looper looper;

    public MetadataRenderer(RendererListener output, Looper looper) {
        super(5);
        this.output = output;
        this.looper = looper;
    }
}
