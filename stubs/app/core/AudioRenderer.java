package app.core;

import android.content.Context;
import android.os.Handler;

// Stand-in for media3's MediaCodecAudioRenderer as RendererFactory makes it (a plain stand-in: see RendererBase).
public final class AudioRenderer extends RendererBase {
    public final Context context;
    public final ServiceHub codecAdapterFactory;
    public final CodecSelector codecSelector;
    public final Handler eventHandler;
    public final RendererListener eventListener;
    public final AudioSink audioSink;

    /**
     * Only stores its arguments, whereas media3's MediaCodecAudioRenderer constructor also sets
     * itself up as the audio sink's listener.
     */
    public AudioRenderer(Context context, ServiceHub codecAdapterFactory, CodecSelector codecSelector, Handler eventHandler, RendererListener eventListener, AudioSink audioSink) {
        super(1);
        this.context = context;
        this.codecAdapterFactory = codecAdapterFactory;
        this.codecSelector = codecSelector;
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
        this.audioSink = audioSink;
    }
}
