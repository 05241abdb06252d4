/*
 * Groups consecutive TrueHD samples into chunks of up to 16 for a SampleSink once parseHeader has
 * seen a sync frame; samples that arrive before that are ignored. appendSample opens a chunk with
 * the first sample's time and flags and adds up the sizes. flushChunk writes one metadata entry
 * for the whole chunk and resets the count.
 */
package app.core;

public final class TrueHdChunker {
    public long chunkTimeUs;
    public int chunkFlags = 0;
    public int chunkSize = 0;
    public int sampleCount = 0;
    public int lastSize = 0;
    public final byte[] headerBuffer = new byte[10];
    public boolean headerFound = false;

    public final void flushChunk(SampleSink output, SampleCryptoData cryptoData) {
        int i = this.sampleCount;
        // An empty chunk writes nothing, so calling flush twice in a row is harmless.
        if (i > 0) {
            output.writeSampleMetadata(this.chunkTimeUs, this.chunkFlags, this.chunkSize, this.lastSize, cryptoData);
            this.sampleCount = 0;
        }
    }

    public final void appendSample(SampleSink output, long timeUs, int flags, int size, int offset, SampleCryptoData cryptoData) {
        CounterUtils.checkState("TrueHD chunk samples must be contiguous in the sample queue.", this.lastSize <= size + offset);
        if (this.headerFound) {
            int previousCount = this.sampleCount;
            this.sampleCount = previousCount + 1;
            if (previousCount == 0) {
                this.chunkTimeUs = timeUs;
                this.chunkFlags = flags;
                this.chunkSize = 0;
            }
            this.chunkSize += size;
            this.lastSize = offset;
            if (this.sampleCount >= 16) {
                flushChunk(output, cryptoData);
            }
        }
    }

    public final void parseHeader(ExtractorInput extractorInput) {
        byte b;
        if (this.headerFound) {
            return;
        }
        extractorInput.peekFully(this.headerBuffer, 0, 10);
        extractorInput.resetPeekPosition();
        byte[] header = this.headerBuffer;
        b = header[4];
        int syncframeSamples = 0;
        // Sync word check, then the sample count is derived from the rate bits
        if (b == -8 && header[5] == 114 && header[6] == 111) {
            if ((header[7] & 254) == 186) {
                // Header byte 7 must be 186 or 187, which picks byte 9 or byte 8. Bits 4–6 of that
                // byte give n, and samples = 40 << n; for example, n = 2 gives 160. The result is
                // never zero, so matching sync bytes alone set headerFound.
                syncframeSamples = 40 << (((header[7] & 255) == 187 ? header[9] : header[8]) >> 4 & 7);
            }
        }
        if (syncframeSamples != 0) {
            this.headerFound = true;
        }
    }
}
