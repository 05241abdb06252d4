package app.core;

import kotlin.coroutines.CoroutineContext;

// Stand-in for small Kotlin and Compose helpers called under these names: CoroutineContext.plus and the
// Animatable(initialValue, visibilityThreshold) factory; also the equaliser's biquad design and response helpers.
public final class CoreUtils {
    private CoreUtils() {
    }

    /** first + second: a context holding the elements of both, second's winning on the same key. */
    public static CoroutineContext combineContexts(CoroutineContext first, CoroutineContext second) {
        return first.plus(second);
    }

    /** An Animatable starting at initialValue that counts as arrived within visibilityThreshold. */
    public static Animatable2 clampFloat(float initialValue, float visibilityThreshold) {
        return new Animatable2(initialValue, visibilityThreshold);
    }

    /**
     * The band's biquad at sampleRate (Audio EQ Cookbook designs), normalised so a0 = 1:
     * {b0, b1, b2, a1, a2}.
     */
    public static double[] toCoefficients(BiquadBand band, double sampleRate) {
        double[] out = new double[5];
        CurveState.setCoefficients(band, sampleRate, out, 0);
        return out;
    }

    /** The gain in dB of a biquad {b0, b1, b2, a1, a2} at frequency (Hz) for sampleRate. */
    public static double responseAt(double[] c, double frequency, double sampleRate) {
        double w = 2.0 * Math.PI * frequency / sampleRate;
        double cos1 = Math.cos(w);
        double sin1 = Math.sin(w);
        double cos2 = Math.cos(2 * w);
        double sin2 = Math.sin(2 * w);
        double numRe = c[0] + c[1] * cos1 + c[2] * cos2;
        double numIm = -(c[1] * sin1 + c[2] * sin2);
        double denRe = 1 + c[3] * cos1 + c[4] * cos2;
        double denIm = -(c[3] * sin1 + c[4] * sin2);
        double power = (numRe * numRe + numIm * numIm) / (denRe * denRe + denIm * denIm);
        return 10.0 * Math.log10(power);
    }
}
