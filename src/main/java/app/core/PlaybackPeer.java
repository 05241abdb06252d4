/*
 * Pairs one ExoPlayer with the processor instances its renderers were built with, so code holding
 * the peer reaches each processor next to the player it runs under. Every field is final and set
 * only by the constructor.
 */
package app.core;

import androidx.media3.exoplayer.ExoPlayer;

/** One player of the service together with the audio processors its renderers were built with. */
public final class PlaybackPeer {
    public final ExoPlayer player;
    public final LimiterAudioProcessor equaliser;
    public final LevelMeter meter;
    public final OutputProcessor output;
    /**
     * Typed only as AudioProcessor, unlike the other processors, which keep their own concrete
     * types.
     */
    public final AudioProcessor spatial3d;
    public final Audio8dProcessor audio8d;
    public final NormalizerProcessor normalizer;
    public final StemProcessor stem;

    public PlaybackPeer(ExoPlayer player, LimiterAudioProcessor equaliser, LevelMeter meter, OutputProcessor output,
            AudioProcessor spatial3d, Audio8dProcessor audio8d, NormalizerProcessor normalizer, StemProcessor stem) {
        this.player = player;
        this.equaliser = equaliser;
        this.meter = meter;
        this.output = output;
        this.spatial3d = spatial3d;
        this.audio8d = audio8d;
        this.normalizer = normalizer;
        this.stem = stem;
    }
}
