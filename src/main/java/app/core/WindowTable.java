package app.core;

/** The Hann window SpectrogramAnalyzer multiplies each 2048-sample frame by. */
public final class WindowTable {
    public static final double[] COEFFICIENTS = new double[2048];

    static {
        for (int n = 0; n < 2048; n++) {
            COEFFICIENTS[n] = 0.5 - 0.5 * Math.cos(2.0 * Math.PI * n / 2047.0);
        }
    }

    private WindowTable() {
    }
}
