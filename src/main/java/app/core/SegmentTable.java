package app.core;

import java.io.EOFException;

/**
 * The header of one Ogg page as OggPageReader walks a stream: its flags, its size and the lengths of
 * its segments (a packet ends at the first segment shorter than 255).
 */
public final class SegmentTable {
    /** "OggS", the capture pattern every page starts with. */
    private static final long CAPTURE_PATTERN = 0x4f676753L;

    public int flags;
    public int pageSegmentCount;
    public int headerSize;
    public final int[] segmentLengths = new int[255];
    private final ParsableByteArray scratch = new ParsableByteArray(282);

    /**
     * Peeks the page header at the read position: false when no whole header is there, or when it
     * doesn't start with the capture pattern or has an unknown version.
     */
    public boolean readHeader(ExtractorInput input, boolean quiet) throws EOFException, MalformedDataException {
        flags = 0;
        pageSegmentCount = 0;
        headerSize = 0;
        scratch.reset(27);
        if (!input.tryPeekFully(scratch.data, 0, 27, quiet) || scratch.readUnsignedInt() != CAPTURE_PATTERN) {
            return false;
        }
        if (scratch.readUnsignedByte() != 0) {
            if (quiet) return false;
            throw MalformedDataException.newMalformedWithCause("unsupported Ogg page version", null);
        }
        flags = scratch.readUnsignedByte();
        // Granule position (8), serial number, sequence number and checksum (4 each) are not needed here.
        scratch.skipBytes(20);
        pageSegmentCount = scratch.readUnsignedByte();
        headerSize = 27 + pageSegmentCount;
        scratch.reset(pageSegmentCount);
        if (!input.tryPeekFully(scratch.data, 0, pageSegmentCount, quiet)) {
            return false;
        }
        for (int i = 0; i < pageSegmentCount; i++) {
            segmentLengths[i] = scratch.readUnsignedByte();
        }
        return true;
    }

    /**
     * Skips to the next capture pattern before limit (-1: no limit); false, with the input skipped
     * to limit or its end, when there is none.
     */
    public boolean skipToPage(ExtractorInput input, long limit) throws EOFException {
        CounterUtils.checkArgument(input.getPosition() == input.getPeekPosition());
        scratch.reset(4);
        while ((limit == -1 || input.getPosition() + 4 < limit) && input.tryPeekFully(scratch.data, 0, 4, true)) {
            scratch.setPosition(0);
            if (scratch.readUnsignedInt() == CAPTURE_PATTERN) {
                input.resetPeekPosition();
                return true;
            }
            input.skipFully(1);
        }
        while ((limit == -1 || input.getPosition() < limit) && input.skip(1) != -1) {
            // Runs to the limit or the end of the input.
        }
        return false;
    }
}
