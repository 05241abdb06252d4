/*
 * Exposes spectrogram framing values and a spectrogram that native code computes from a mix and a
 * vocal signal. Both are gated on MelSpectrogram.INSTANCE.getAvailable(). The getters return
 * native values when that flag is set and fixed fallbacks otherwise. The sample rate and bin count
 * used by computeSpectrogram come from lazy holders built in the static initializer.
 */
package app.aether.player.automix;

import app.core.Lazy;
import app.core.ProviderFactory;
import app.core.SpectrogramData;

/**
 * Vocal spectrogram computed by the native engine, with fixed framing defaults used when the
 * native library is unavailable.
 */
public final class VocalSpectrogram {

    /**
     * Each holder is built in the static block from a ProviderFactory with its own byte tag, 20 to
     * 23.
     */
    public static final Lazy bins$delegate;
    public static final Lazy sampleRate$delegate;
    public static final Lazy fftSize$delegate;
    public static final Lazy hopSize$delegate;

    private static final native float[] nativeCompute(float[] mix, float[] vocal, double sampleRateHz);

    private static final native int nativeFftSize();

    private static final native int nativeHop();

    private static final native double nativeSampleRate();

    private static final native int nativeBins();

    static {
        ProviderFactory binsProvider = new ProviderFactory((byte) 20);
        bins$delegate = new Lazy(binsProvider);
        ProviderFactory sampleRateProvider = new ProviderFactory((byte) 21);
        sampleRate$delegate = new Lazy(sampleRateProvider);
        ProviderFactory fftSizeProvider = new ProviderFactory((byte) 22);
        fftSize$delegate = new Lazy(fftSizeProvider);
        ProviderFactory hopSizeProvider = new ProviderFactory((byte) 23);
        hopSize$delegate = new Lazy(hopSizeProvider);
    }

    public static final int getHopSize() {
        // Availability is read from MelSpectrogram, not from this class. When it is false, the
        // fallback is returned without calling native code.
        if (MelSpectrogram.INSTANCE.getAvailable()) {
            return nativeHop();
        }
        return 1024;
    }

    public static final int getFftSize() {
        if (MelSpectrogram.INSTANCE.getAvailable()) {
            return nativeFftSize();
        }
        return 4096;
    }

    public static final int getBinCount() {
        if (MelSpectrogram.INSTANCE.getAvailable()) {
            return nativeBins();
        }
        return 2049;
    }

    public static double getSampleRate() {
        // Returns the lazily cached value, whereas querySampleRate calls native code or returns
        // the fallback on every call.
        return ((Number) sampleRate$delegate.getValue()).doubleValue();
    }

    public static final double querySampleRate() {
        if (MelSpectrogram.INSTANCE.getAvailable()) {
            return nativeSampleRate();
        }
        return 44100.0;
    }

    public static SpectrogramData computeSpectrogram(float[] mixMono, float[] vocalMono) {
        // The sample rate is read before the checks below, so its lazy is evaluated even when this
        // returns null.
        double sampleRate = getSampleRate();
        // Returns null when native code is unavailable, the mix is empty, or the two buffers
        // differ in length. An empty vocal buffer with a non-empty mix fails the length check.
        if (!MelSpectrogram.INSTANCE.getAvailable() || mixMono.length == 0 || mixMono.length != vocalMono.length) {
            return null;
        }
        float[] flat = nativeCompute(mixMono, vocalMono, sampleRate);
        // An empty native result is treated as no spectrogram.
        if (flat.length == 0) {
            return null;
        }
        // The frame count is flat.length divided by twice the bin count, using integer division.
        // For example, with 2049 bins a 40980-float result gives 10 frames, and leftover floats
        // add no frame.
        return new SpectrogramData(flat.length / (((Number) bins$delegate.getValue()).intValue() * 2), ((Number) bins$delegate.getValue()).intValue(), flat);
    }
}
