package app.core;

import android.content.Context;
import android.os.Handler;

// Stand-in for media3's MediaCodecVideoRenderer.Builder as RendererFactory fills it: its codec adapter factory (the
// field bandwidthMeter), codec selector, joining time, event handler and listener, the
// dropped-frame limit, and whether it was built.
public final class RendererBuilder {
    public final Context context;
    public ServiceHub bandwidthMeter;
    public CodecSelector codecSelector;
    public long joiningTimeMs;
    public Handler eventHandler;
    public RendererListener eventListener;
    public int maxDroppedFrames;
    public boolean built;

    public RendererBuilder(Context context) {
        this.context = context;
    }
}
