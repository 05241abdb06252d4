package app.core;

import java.util.ArrayList;

/**
 * SpectrogramAnalyzer's running state: the last 2048 samples (a ring written 128 at a time), the FFT's
 * work arrays, the last 256 power spectra and their maximum-filtered copies (both rings of 1025 bins),
 * the frame count, and the peaks found so far in each of the four bands.
 */
public final class SpectrumState {
    public final int sampleCount;
    public final ArrayList bandPeaks = new ArrayList();
    public final short[] ringBuffer = new short[2048];
    public int ringPosition;
    public final double[] real = new double[2048];
    public final double[] imag = new double[2048];
    public final float[][] spectra = new float[256][1025];
    public int spectrumIndex;
    public final float[][] maxSpectra = new float[256][1025];
    public int maxIndex;
    public int frameCount;

    public SpectrumState(int sampleCount) {
        this.sampleCount = sampleCount;
        for (int band = 0; band < 4; band++) {
            bandPeaks.add(new ArrayList());
        }
    }

    /** A power on a log scale, 1024 steps an e-fold above the picking floor of 1/64 (which gives 0). */
    public static float scaleMagnitude(float power) {
        return (float) ((Math.log(Math.max(power, 1.0 / 64.0)) + Math.log(64.0)) * 1024.0);
    }
}
