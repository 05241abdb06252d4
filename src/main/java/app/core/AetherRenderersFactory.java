package app.core;

import android.content.Context;

import androidx.media3.exoplayer.RenderersFactory;

/**
 * The player's renderers factory: it carries the service's audio processors
 * and whether the output should be float PCM. The audio sink that
 * would run them belongs to the audio device, which the media3 stand-in does not rebuild.
 */
public final class AetherRenderersFactory implements RenderersFactory {
    public final Context context;
    public final LimiterAudioProcessor equaliser;
    public final LevelMeter meter;
    /** Null for the silent helper player, which has no output stage. */
    public final OutputProcessor output;
    public final AudioProcessor spatial3d;
    public final Audio8dProcessor audio8d;
    public final NormalizerProcessor normalizer;
    public final StemProcessor stem;
    public boolean floatOutput;

    public AetherRenderersFactory(Context context, LimiterAudioProcessor equaliser, LevelMeter meter, OutputProcessor output,
            AudioProcessor spatial3d, Audio8dProcessor audio8d, NormalizerProcessor normalizer, StemProcessor stem) {
        this.context = context;
        this.equaliser = equaliser;
        this.meter = meter;
        this.output = output;
        this.spatial3d = spatial3d;
        this.audio8d = audio8d;
        this.normalizer = normalizer;
        this.stem = stem;
    }
}
