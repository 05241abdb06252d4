/*
 * A SampleStream view of one embedded track of a ChunkStream, reading from its own SampleBuffer.
 * Reads and skips are blocked while the owner has a reset pending. They are also held back at the
 * first sample of the owner's pending chunk, so this track never consumes past it. The downstream
 * format notice goes out at most once, on the first permitted read or non-empty skip.
 */
package app.core;

public final class EmbeddedTrackStream implements SampleStream {
    public final ChunkStream owner;
    public final ChunkStream parent;
    public final SampleBuffer sampleBuffer;
    public final int index;
    public boolean formatNotified;

    public EmbeddedTrackStream(ChunkStream chunkStream, ChunkStream parentStream, SampleBuffer sampleBuffer, int i) {
        this.owner = chunkStream;
        this.parent = parentStream;
        this.sampleBuffer = sampleBuffer;
        this.index = i;
    }

    // Reports the embedded track's format downstream the first time a sample is consumed.
    public final void emitOnce() {
        boolean z = this.formatNotified;
        ChunkStream chunkStream = this.owner;
        if (!z) {
            chunkStream.events.downstreamFormatChanged(chunkStream.trackTypes[this.index], chunkStream.trackFormats[this.index], 0, (Object) null, chunkStream.seekPosition);
            this.formatNotified = true;
        }
    }

    @Override
    public final boolean isReady() {
        ChunkStream chunkStream = this.owner;
        // Reports not ready while a reset is pending; otherwise it defers to the buffer, passing
        // whether loading has finished.
        return !chunkStream.isResetPending() && this.sampleBuffer.hasSample(chunkStream.loadingFinished);
    }

    @Override
    public final void maybeThrowError() {
    }

    @Override
    public final int readData(FormatSlot formatSlot, InputBuffer sampleInputBuffer, int i) {
        ChunkStream chunkStream = this.owner;
        if (!chunkStream.isResetPending()) {
            ChunkMarker chunkMarker = chunkStream.pendingChunk;
            SampleBuffer sampleBuffer = this.sampleBuffer;
            // The pending chunk's samples for this track start at firstSampleIndex(index + 1).
            // Reading is allowed only while the buffer's read index is still below that point.
            if (chunkMarker == null || chunkMarker.firstSampleIndex(this.index + 1) > sampleBuffer.readIndex()) {
                emitOnce();
                return sampleBuffer.read(formatSlot, sampleInputBuffer, i, chunkStream.loadingFinished);
            }
        }
        // Returns -3 without touching the buffer when reading is blocked.
        return -3;
    }

    @Override
    public final int skipData(long j) {
        ChunkStream chunkStream = this.owner;
        if (chunkStream.isResetPending()) {
            return 0;
        }
        boolean z = chunkStream.loadingFinished;
        SampleBuffer sampleBuffer = this.sampleBuffer;
        int w = sampleBuffer.skipCount(j, z);
        ChunkMarker chunkMarker = chunkStream.pendingChunk;
        if (chunkMarker != null) {
            // Caps the skip at the pending chunk boundary. For example, skipCount 10 with the
            // boundary at 7 and read index 4 skips only 3.
            w = Math.min(w, chunkMarker.firstSampleIndex(this.index + 1) - sampleBuffer.readIndex());
        }
        sampleBuffer.skip(w);
        if (w > 0) {
            emitOnce();
        }
        return w;
    }
}
