/*
 * Assembles a player's renderer array from one context, a ServiceHub built from that context, and
 * a CodecSelector. createRenderers adds renderers in a fixed order. First comes a CodecRenderer
 * from a configured RendererBuilder, then whatever buildRenderers adds using a sink from
 * buildAudioSink. After those come one SubtitleRenderer, four MetadataRenderer instances, a
 * CameraMotionRenderer and an ImageRenderer. Subclasses can override buildRenderers and
 * buildAudioSink, and the default buildRenderers adds one AudioRenderer.
 */
package app.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

// Builds the list of renderers for a player.
public class RendererFactory {

    public final Context context;
    public final ServiceHub bandwidthMeter;
    /**
     * Defaults to CodecSelector.DEFAULT and is read when createRenderers runs, so a value set
     * before that call is used.
     */
    public CodecSelector clock;
    /**
     * Passed to buildAudioSink as its allowExtensions argument. It is false unless set.
     */
    public boolean allowExtensions;

    public RendererFactory(Context context) {
        this.context = context;
        this.bandwidthMeter = new ServiceHub(context);
        this.clock = CodecSelector.DEFAULT;
    }

    /**
     * Appends to outRenderers instead of returning a list, so an override can add any number of
     * renderers at this point in the order.
     */
    public void buildRenderers(
            Context context,
            CodecSelector videoFrameReleaseControl,
            AudioSink audioConsumer,
            Handler activityHandler,
            RendererListener listener,
            ArrayList<RendererBase> outRenderers) {
        AudioRenderer videoRenderer = new AudioRenderer(
                context,
                this.bandwidthMeter,
                videoFrameReleaseControl,
                activityHandler,
                listener,
                audioConsumer);
        outRenderers.add(videoRenderer);
    }

    public AudioSinkImpl buildAudioSink(Context context, boolean allowExtensions) {
        AudioSinkBuilder builder = new AudioSinkBuilder(context);
        builder.extensionsEnabled = allowExtensions;
        // The sink always gets featureEnabled false; only extensionsEnabled follows the argument.
        builder.featureEnabled = false;
        return builder.build();
    }

    public final RendererBase[] createRenderers(
            Handler activityHandler,
            RendererListener videoRendererEventListener,
            RendererListener audioRendererEventListener,
            RendererListener textRendererOutput,
            RendererListener metadataRendererOutput) {
        ArrayList<RendererBase> renderers = new ArrayList<RendererBase>();

        CodecSelector clock = this.clock;
        Context audioContext = this.context;
        RendererBuilder audioRendererBuilder = new RendererBuilder(audioContext);
        audioRendererBuilder.bandwidthMeter = this.bandwidthMeter;
        audioRendererBuilder.codecSelector = clock;
        audioRendererBuilder.joiningTimeMs = 5000;
        audioRendererBuilder.eventHandler = activityHandler;
        audioRendererBuilder.eventListener = videoRendererEventListener;
        audioRendererBuilder.maxDroppedFrames = 50;
        // The builder is single-use: built must still be false here and is set right after the
        // checks.
        CounterUtils.checkState(!audioRendererBuilder.built);
        // The event handler and listener must be both null or both set. Passing only one of them
        // fails this check.
        CounterUtils.checkState((audioRendererBuilder.eventHandler == null && audioRendererBuilder.eventListener == null) || (audioRendererBuilder.eventHandler != null && audioRendererBuilder.eventListener != null));
        audioRendererBuilder.built = true;
        renderers.add(new CodecRenderer(audioRendererBuilder));

        AudioSinkImpl audioSink = this.buildAudioSink(audioContext, this.allowExtensions);
        // Receives audioRendererEventListener and the new sink. The context and clock are read
        // again from the fields.
        this.buildRenderers(this.context, this.clock, audioSink, activityHandler, audioRendererEventListener, renderers);

        // activityHandler is dereferenced here, so createRenderers needs a non-null handler. The
        // subtitle and metadata renderers run on its looper.
        Looper looper = activityHandler.getLooper();
        renderers.add(new SubtitleRenderer(textRendererOutput, looper));

        Looper textLooper = activityHandler.getLooper();
        // Adds four identical metadata renderers that share one output and one looper.
        for (int i = 0; i < 4; ++i) {
            renderers.add(new MetadataRenderer(metadataRendererOutput, textLooper));
        }

        renderers.add(new CameraMotionRenderer());
        renderers.add(new ImageRenderer(new BitmapDecoderFactory(audioContext, (byte) 1)));

        // Passing an empty array lets toArray allocate a RendererBase array of the right size.
        return renderers.toArray(new RendererBase[0]);
    }
}
