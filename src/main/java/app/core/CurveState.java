/*
 * Built once per preset, sample rate and channel count, it first turns every band into five
 * normalised coefficients. After that, apply filters one sample at a time, keeping separate delay
 * state for each channel and band so that channels never mix. Calls for one channel must come in
 * sample order, since each call updates that channel's delay terms.
 */
package app.core;

import java.util.List;

/**
 * A preset's bands as a cascade of biquad filters (audio-EQ cookbook forms) for one sample rate,
 * with per-channel state: first and second hold the two delay terms of each channel's filters.
 */
public final class CurveState {
    public final int bandCount;
    /** Five normalised coefficients per band: b0, b1, b2, a1, a2. */
    public final double[] coefficients;
    /**
     * Indexed by channel * bandCount + band, so with 3 bands the second band of channel 1 is slot
     * 4.
     */
    public final double[] first;
    public final double[] second;

    public CurveState(Event config, int sampleRate, int channelCount) {
        List bands = config.bands;
        bandCount = bands.size();
        coefficients = new double[bandCount * 5];
        for (int i = 0; i < bandCount; i++) {
            setCoefficients((BiquadBand) bands.get(i), sampleRate, coefficients, i * 5);
        }
        first = new double[channelCount * bandCount];
        second = new double[channelCount * bandCount];
    }

    static void setCoefficients(BiquadBand band, double sampleRate, double[] out, int at) {
        // Keeps the centre frequency below half the sample rate. At 44100 Hz a 30000 Hz band is
        // clamped to 21609 Hz, so w0 stays under pi.
        double hz = Math.min(band.hz, sampleRate * 0.49);
        double w0 = 2.0 * Math.PI * hz / sampleRate;
        double cos = Math.cos(w0);
        double alpha = Math.sin(w0) / (2.0 * band.q);
        // The amplitude factor from the gain: 6 dB gives 10^0.15, about 1.41, and 0 dB gives 1,
        // which makes the peaking form pass samples through unchanged.
        double a = Math.pow(10.0, band.gainDb / 40.0);
        double b0, b1, b2, a0, a1, a2;
        switch (band.shape) {
            case LowShelf: {
                double s = 2.0 * Math.sqrt(a) * alpha;
                b0 = a * ((a + 1) - (a - 1) * cos + s);
                b1 = 2 * a * ((a - 1) - (a + 1) * cos);
                b2 = a * ((a + 1) - (a - 1) * cos - s);
                a0 = (a + 1) + (a - 1) * cos + s;
                a1 = -2 * ((a - 1) + (a + 1) * cos);
                a2 = (a + 1) + (a - 1) * cos - s;
                break;
            }
            case HighShelf: {
                double s = 2.0 * Math.sqrt(a) * alpha;
                b0 = a * ((a + 1) + (a - 1) * cos + s);
                b1 = -2 * a * ((a - 1) + (a + 1) * cos);
                b2 = a * ((a + 1) + (a - 1) * cos - s);
                a0 = (a + 1) - (a - 1) * cos + s;
                a1 = 2 * ((a - 1) - (a + 1) * cos);
                a2 = (a + 1) - (a - 1) * cos - s;
                break;
            }
            case LowPass:
                b0 = (1 - cos) / 2;
                b1 = 1 - cos;
                b2 = (1 - cos) / 2;
                a0 = 1 + alpha;
                a1 = -2 * cos;
                a2 = 1 - alpha;
                break;
            case HighPass:
                b0 = (1 + cos) / 2;
                b1 = -(1 + cos);
                b2 = (1 + cos) / 2;
                a0 = 1 + alpha;
                a1 = -2 * cos;
                a2 = 1 - alpha;
                break;
            // Every other shape takes the peaking form, where the gain scales alpha up in the
            // numerator and down in the denominator.
            default:
                b0 = 1 + alpha * a;
                b1 = -2 * cos;
                b2 = 1 - alpha * a;
                a0 = 1 + alpha / a;
                a1 = -2 * cos;
                a2 = 1 - alpha / a;
                break;
        }
        // Dividing by a0 leaves a leading denominator of 1, which is why only five values are
        // stored and apply never divides.
        out[at] = b0 / a0;
        out[at + 1] = b1 / a0;
        out[at + 2] = b2 / a0;
        out[at + 3] = a1 / a0;
        out[at + 4] = a2 / a0;
    }

    /** Runs one sample of the given channel through every band (transposed direct form II). */
    public final float apply(int channel, float sample) {
        double x = sample;
        int base = channel * bandCount;
        for (int i = 0; i < bandCount; i++) {
            int c = i * 5;
            int s = base + i;
            // The output uses only the current input and the state left from the previous sample,
            // and the two state terms are then updated from x and y.
            double y = coefficients[c] * x + first[s];
            first[s] = coefficients[c + 1] * x - coefficients[c + 3] * y + second[s];
            second[s] = coefficients[c + 2] * x - coefficients[c + 4] * y;
            // Each band's output becomes the next band's input, so the bands run in list order.
            x = y;
        }
        return (float) x;
    }
}
