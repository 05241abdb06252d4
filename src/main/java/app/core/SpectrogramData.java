package app.core;

/**
 * A spectrogram as the analysis library returns it: frames of bins, each bin two floats, one flat array
 * (frame after frame).
 */
public final class SpectrogramData {
    public final int frames;
    public final int bins;
    public final float[] values;

    public SpectrogramData(int frames, int bins, float[] values) {
        this.frames = frames;
        this.bins = bins;
        this.values = values;
    }
}
