package app.core;

/** A reusable block of float samples: up to 4096 frames of the given number of interleaved channels. */
public final class SampleBlock {
    public final int channels;
    public final float[] samples;

    public SampleBlock(int channels) {
        this.channels = channels;
        this.samples = new float[4096 * channels];
    }
}
