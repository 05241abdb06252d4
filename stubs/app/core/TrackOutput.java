package app.core;

// Stand-in for media3's TrackOutput: one track's format, its sample bytes, then each sample's time, flags, size and the bytes written after it.
public interface TrackOutput {
    void setFormat(Format format);

    void writeData(int length, ParsableByteArray data);

    void writeMetadata(long timeUs, int flags, int size, int offset, SampleCryptoData cryptoData);
}
