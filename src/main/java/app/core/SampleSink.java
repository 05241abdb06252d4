package app.core;

import androidx.media3.common.Format;

/** Where an extractor puts one track's samples: the track's format, the sample bytes, then each sample's time, flags and size. */
public interface SampleSink {
    void setFormat(Format format);

    /** Takes length bytes from the input; -1 at its end when allowEndOfInput. */
    int readSampleData(InputReader input, int length, boolean allowEndOfInput);

    /** Takes length bytes of the data, from its position on. */
    void writeSampleData(ParsableByteArray data, int length, int part);

    /** Ends a sample: its time, flags, size, the bytes written after it, and how it is encrypted (null: clear). */
    void writeSampleMetadata(long timeUs, int flags, int size, int offset, SampleCryptoData cryptoData);
}
