/*
 * Steps through a 32- or 64-bit offset table, one entry per advance, while tracking how many
 * samples the current chunk run holds. The constructor reads both entry counts and requires the
 * first chunk-table entry to start at 1; advance must be called before the fields are read, since
 * sampleIndex starts at -1.
 */
package app.core;

/**
 * Walks the offset table together with the samples-per-chunk table.
 */
public final class SampleTableIterator {

    public int sampleIndex;
    public long sampleOffset;

    public final ParsableByteArray chunkTable;
    public int chunksLeft;
    public int nextChunkSample;
    public int samplesInChunk;

    public final ParsableByteArray sizeTable;
    public final int sampleCount;

    public final boolean is64Bit;

    public SampleTableIterator(ParsableByteArray chunkTable, ParsableByteArray sizeTable, boolean is64Bit) throws MalformedDataException {
        this.chunkTable = chunkTable;
        this.sizeTable = sizeTable;
        this.is64Bit = is64Bit;
        sizeTable.setPosition(12);
        this.sampleCount = sizeTable.readUnsignedIntToInt();
        chunkTable.setPosition(12);
        this.chunksLeft = chunkTable.readUnsignedIntToInt();
        MalformedDataException.checkContainerInput("first_chunk must be 1", chunkTable.readInt() == 1);
        this.sampleIndex = -1;
    }

    public final boolean advance() {
        ++sampleIndex;
        if (sampleIndex == sampleCount) {
            return false;
        } else {
            sampleOffset = is64Bit ? sizeTable.readUnsignedLongToLong() : sizeTable.readUnsignedInt();
            // Each chunk-table entry gives a 1-based first index, a count and 4 skipped bytes; the
            // next start is stored 0-based, or -1 once entries run out so samplesInChunk keeps its
            // last value. With entries starting at 1 and 3, indexes 0 and 2 read new counts.
            if (sampleIndex == nextChunkSample) {
                samplesInChunk = chunkTable.readUnsignedIntToInt();
                chunkTable.skipBytes(4);
                --chunksLeft;
                nextChunkSample = chunksLeft > 0 ? chunkTable.readUnsignedIntToInt() - 1 : -1;
            }
            return true;
        }
    }
}
