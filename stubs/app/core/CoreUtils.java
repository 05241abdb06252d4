package app.core;

import kotlin.coroutines.CoroutineContext;

// Stand-in for small Kotlin and Compose helpers called under these names: CoroutineContext.plus, the
// Animatable(initialValue, visibilityThreshold) factory, a layout's root and a rect's rounding; also the equaliser's biquad design and response helpers.
public final class CoreUtils {
    private CoreUtils() {
    }

    /** The root layout step of layer's tree (Compose's findRootCoordinates): the innermost step of its layout node's root. */
    public static LayerNode rootOf(LayerNode layer) {
        ComposeViewNode node = layer instanceof NodeCoordinator ? ((NodeCoordinator) layer).owner : null;
        if (node == null) {
            return layer;
        }
        while (node.getParent() != null) {
            node = node.getParent();
        }
        return node.nodes.innerLayer;
    }

    /** Compose's Rect.roundToIntRect as the scroll capture rounds a layout's bounds: edges rounded to the nearest pixel. */
    public static IntBounds roundOut(Point2 rect) {
        return new IntBounds(Math.round(rect.left), Math.round(rect.top), Math.round(rect.right), Math.round(rect.bottom));
    }

    /** first + second: a context holding the elements of both, second's winning on the same key. */
    public static CoroutineContext combineContexts(CoroutineContext first, CoroutineContext second) {
        return first.plus(second);
    }

    /**
     * Compose's bringIntoView for a focused node (rect null: the whole node): its scrollable parents scroll it into
     * view. The stand-in node sits in no scrollable layout, so nothing moves and it returns at once.
     */
    public static Object check(FocusTrackingNode node, Object rect, kotlin.coroutines.Continuation continuation) {
        return kotlin.Unit.INSTANCE;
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

    /** The bands a biquad can be designed for at sampleRate: a positive q and a frequency below Nyquist. */
    public static java.util.ArrayList toBandCoefficients(java.util.List bands, double sampleRate) {
        java.util.ArrayList kept = new java.util.ArrayList<>();
        for (Object o : bands) {
            BiquadBand band = (BiquadBand) o;
            if (band.hz > 0.0F && band.hz < sampleRate / 2.0 && band.q > 0.0F) {
                kept.add(band);
            }
        }
        return kept;
    }

    /** The highest gain in dB of the bands together, over 96 log-spaced points from 20 Hz to 20 kHz. */
    public static double peakGain(java.util.List bands, double sampleRate) {
        java.util.List<double[]> coefficients = new java.util.ArrayList<>();
        for (Object band : toBandCoefficients(bands, sampleRate)) {
            coefficients.add(toCoefficients((BiquadBand) band, sampleRate));
        }
        double peak = Double.NEGATIVE_INFINITY;
        for (int point = 0; point < 96; point++) {
            double frequency = Math.pow(1000.0, point / 95.0) * 20.0;
            double sum = 0.0;
            for (double[] c : coefficients) {
                sum += responseAt(c, frequency, sampleRate);
            }
            peak = Math.max(peak, sum);
        }
        return peak;
    }
}
