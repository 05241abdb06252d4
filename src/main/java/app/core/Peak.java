package app.core;

/** A spectral peak SpectrogramAnalyzer picks: its frame, its log magnitude and its bin in 64ths of an FFT bin. */
public final class Peak {
    public final int frame;
    public final int magnitude;
    public final int bin;

    public Peak(int frame, int magnitude, int bin) {
        this.frame = frame;
        this.magnitude = magnitude;
        this.bin = bin;
    }
}
