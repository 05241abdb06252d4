package app.core;

import java.io.IOException;

// Stand-in under an obfuscated name for media3's fragmented MP4 extractor, made with a subtitle parser factory and its
// flags. It reads the top-level boxes of an initialization and index range: a segment index box (sidx) is declared as
// the stream's chunk index; other boxes are skipped. Like je4, it recognises no stream to play.
public final class od2 implements ny1 {
    public final vq2 subtitleParserFactory;
    public final int flags;
    private ExtractorOutput output;

    public od2(vq2 subtitleParserFactory, int flags) {
        this.subtitleParserFactory = subtitleParserFactory;
        this.flags = flags;
    }

    @Override
    public boolean sniff(ExtractorInput input) {
        return false;
    }

    @Override
    public void init(ExtractorOutput output) {
        this.output = output;
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        ParsableByteArray header = new ParsableByteArray(16);
        if (!input.tryPeekFully(header.data, 0, 8, true)) {
            return -1;
        }
        input.readFully(header.data, 0, 8);
        long size = header.readUnsignedInt();
        int type = header.readInt();
        int headerSize = 8;
        if (size == 1) {
            input.readFully(header.data, 8, 8);
            size = header.readUnsignedLongToLong();
            headerSize = 16;
        } else if (size == 0) {
            size = input.getLength() == -1 ? -1 : input.getLength() - input.getPosition() + headerSize;
        }
        if (size != -1 && size < headerSize) {
            throw new yh5("Box of size " + size);
        }
        long boxEnd = input.getPosition() - headerSize + size;
        if (type != 0x73696478) { // not 'sidx'
            if (size == -1) {
                return -1;
            }
            input.skipFully((int) (size - headerSize));
            return 0;
        }
        ParsableByteArray sidx = new ParsableByteArray((int) (size - headerSize));
        input.readFully(sidx.data, 0, sidx.limit);
        output.seekMap(parseSidx(sidx, boxEnd));
        return 0;
    }

    /** The chunks a segment index box lists; the first starts firstOffset bytes after the box's end. */
    private static mk0 parseSidx(ParsableByteArray sidx, long boxEnd) throws yh5 {
        int version = sidx.readUnsignedByte();
        sidx.skipBytes(3 + 4);
        long timescale = sidx.readUnsignedInt();
        long earliestTime = version == 0 ? sidx.readUnsignedInt() : sidx.readUnsignedLongToLong();
        long offset = boxEnd + (version == 0 ? sidx.readUnsignedInt() : sidx.readUnsignedLongToLong());
        sidx.skipBytes(2);
        int count = sidx.readUnsignedShort();
        int[] sizes = new int[count];
        long[] offsets = new long[count];
        long[] durationsUs = new long[count];
        long[] timesUs = new long[count];
        long time = earliestTime;
        for (int i = 0; i < count; i++) {
            int reference = sidx.readInt();
            if ((reference & 0x80000000) != 0) {
                throw new yh5("Hierarchical segment index");
            }
            long duration = sidx.readUnsignedInt();
            sizes[i] = reference & 0x7fffffff;
            offsets[i] = offset;
            timesUs[i] = time * 1_000_000L / timescale;
            time += duration;
            durationsUs[i] = time * 1_000_000L / timescale - timesUs[i];
            sidx.skipBytes(4);
            offset += sizes[i];
        }
        return new mk0(sizes, offsets, durationsUs, timesUs);
    }

    @Override
    public void seek(long position, long timeUs) {
    }

    @Override
    public void release() {
    }
}
