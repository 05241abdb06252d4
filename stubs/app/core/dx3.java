/*
 * Only the segment's bounds, timecode scale, duration and cues are read, and the only thing handed
 * to the output is a seek map; media3's MatroskaExtractor also builds tracks and writes samples.
 */
package app.core;

import com.google.common.primitives.ImmutableLongArray;

import java.io.IOException;

// Stand-in under an obfuscated name for media3's Matroska (WebM) extractor, made with a subtitle parser factory and its
// flags. It reads the EBML elements of an initialization and index range: the segment's bounds, its timecode scale and
// duration, and its cue points, which it declares as the stream's chunk index (one chunk a cluster). Like je4, it
// recognises no stream to play.
public final class dx3 implements ny1 {
    private static final int SEGMENT = 0x18538067;
    private static final int INFO = 0x1549A966;
    private static final int TIMECODE_SCALE = 0x2AD7B1;
    private static final int DURATION = 0x4489;
    private static final int CUES = 0x1C53BB6B;
    private static final int CUE_POINT = 0xBB;
    private static final int CUE_TIME = 0xB3;
    private static final int CUE_TRACK_POSITIONS = 0xB7;
    private static final int CUE_CLUSTER_POSITION = 0xF1;

    public final vq2 subtitleParserFactory;
    public final int flags;
    private ExtractorOutput output;
    private long segmentContentPosition = -1;
    private long segmentContentSize = -1;
    private long timecodeScale = 1_000_000L;
    private double durationTimecode = -1;

    public dx3(vq2 subtitleParserFactory, int flags) {
        this.subtitleParserFactory = subtitleParserFactory;
        this.flags = flags;
    }

    @Override
    public boolean sniff(ExtractorInput input) {
        // This always returns false, so a factory that sniffs never picks this extractor, whereas
        // media3's checks the input for an EBML header.
        return false;
    }

    @Override
    public void init(ExtractorOutput output) {
        this.output = output;
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) throws IOException {
        byte[] scratch = new byte[8];
        if (!input.tryPeekFully(scratch, 0, 1, true)) {
            return -1;
        }
        long id = readVarint(input, scratch, true);
        long size = readVarint(input, scratch, false);
        switch ((int) id) {
            case SEGMENT:
                segmentContentPosition = input.getPosition();
                segmentContentSize = size;
                return 0;
            case INFO:
                return 0;
            case TIMECODE_SCALE:
            case DURATION:
            case CUES: {
                ParsableByteArray body = new ParsableByteArray((int) size);
                input.readFully(body.data, 0, body.limit);
                if (id == TIMECODE_SCALE) {
                    timecodeScale = readUnsigned(body, body.limit);
                } else if (id == DURATION) {
                    durationTimecode = size == 4 ? Float.intBitsToFloat(body.readInt()) : Double.longBitsToDouble(readUnsigned(body, 8));
                } else {
                    readCues(body);
                }
                return 0;
            }
            // Every other element, Tracks and Cluster among them, is skipped whole, so no track or
            // sample reaches the output the way media3's extractor delivers them.
            default:
                if (size == -1) {
                    return -1;
                }
                input.skipFully((int) size);
                return 0;
        }
    }

    /** Declares the cue points as chunks, when the segment's bounds and duration are known (else nothing). */
    private void readCues(ParsableByteArray cues) throws yh5 {
        ImmutableLongArray.Builder timeList = ImmutableLongArray.builder();
        ImmutableLongArray.Builder positionList = ImmutableLongArray.builder();
        int cuePoints = 0;
        int clusterPositions = 0;
        while (cues.bytesLeft() > 0) {
            int id = (int) readVarint(cues, true);
            long size = readVarint(cues, false);
            if (id == CUE_POINT || id == CUE_TRACK_POSITIONS) {
                continue;
            }
            if (id == CUE_TIME) {
                timeList.add(readUnsigned(cues, (int) size) * timecodeScale / 1000);
                cuePoints++;
            } else if (id == CUE_CLUSTER_POSITION && clusterPositions < cuePoints) {
                positionList.add(segmentContentPosition + readUnsigned(cues, (int) size));
                clusterPositions++;
            } else {
                cues.skipBytes((int) size);
            }
        }
        int count = cuePoints;
        if (segmentContentPosition == -1 || durationTimecode < 0 || count == 0 || clusterPositions != count) {
            return;
        }
        long[] times = timeList.build().toArray();
        long[] positions = positionList.build().toArray();
        long durationUs = (long) (durationTimecode * timecodeScale / 1000);
        int[] sizes = new int[count];
        long[] durationsUs = new long[count];
        for (int i = 0; i < count; i++) {
            long end = i + 1 < count ? positions[i + 1] : segmentContentPosition + segmentContentSize;
            long endUs = i + 1 < count ? times[i + 1] : durationUs;
            sizes[i] = (int) (end - positions[i]);
            durationsUs[i] = endUs - times[i];
        }
        output.seekMap(new mk0(sizes, positions, durationsUs, times));
    }

    /** An EBML variable-length integer; with keepMarker its length marker stays (element ids), else -1 for all ones (unknown size). */
    private static long readVarint(ExtractorInput input, byte[] scratch, boolean keepMarker) throws IOException {
        input.readFully(scratch, 0, 1);
        int length = varintLength(scratch[0]);
        input.readFully(scratch, 1, length - 1);
        return decodeVarint(new ParsableByteArray(length, scratch), length, keepMarker);
    }

    private static long readVarint(ParsableByteArray data, boolean keepMarker) throws yh5 {
        return decodeVarint(data, varintLength(data.data[data.position]), keepMarker);
    }

    private static int varintLength(byte first) throws yh5 {
        int length = Integer.numberOfLeadingZeros(first & 0xff) - 23;
        if (length > 8) {
            throw new yh5("Invalid EBML length");
        }
        return length;
    }

    private static long decodeVarint(ParsableByteArray data, int length, boolean keepMarker) {
        long value = readUnsigned(data, length);
        if (keepMarker) {
            return value;
        }
        long bits = (1L << (7 * length)) - 1;
        value &= bits;
        return value == bits ? -1 : value;
    }

    private static long readUnsigned(ParsableByteArray data, int length) {
        long value = 0;
        for (int i = 0; i < length; i++) {
            value = value << 8 | data.readUnsignedByte();
        }
        return value;
    }

    @Override
    public void seek(long position, long timeUs) {
    }

    @Override
    public void release() {
    }
}
