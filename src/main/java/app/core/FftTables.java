package app.core;

/** The 2048-point FFT's bit-reversal permutation and its twiddle factors (cos and sin of 2πk/2048). */
public final class FftTables {
    public static final int[] BIT_REVERSE = new int[2048];
    public static final double[] COS = new double[1024];
    public static final double[] SIN = new double[1024];

    static {
        for (int n = 0; n < 2048; n++) {
            BIT_REVERSE[n] = Integer.reverse(n) >>> 21;
        }
        for (int k = 0; k < 1024; k++) {
            COS[k] = Math.cos(2.0 * Math.PI * k / 2048.0);
            SIN[k] = Math.sin(2.0 * Math.PI * k / 2048.0);
        }
    }

    private FftTables() {
    }
}
