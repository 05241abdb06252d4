/*
 * Reassembles packets from an Ogg-style page stream into one growable payload buffer. readPage
 * pulls pages through the segment table and uses readSegmentLength to find how many bytes the next
 * packet spans on the current page. It appends those bytes and loops until a segment shorter than
 * 255 ends the packet. pageStart holds the next unread segment index on the current page, or -1
 * when a new page header must be read first.
 */
package app.core;

import java.io.EOFException;

public final class OggPageReader {
    public int segmentIndex;
    public boolean pageContinued;
    public final SegmentTable segmentTable = new SegmentTable();
    public final ParsableByteArray payloadBuffer = new ParsableByteArray(0, new byte[65025]);
    public int pageStart = -1;

    // Sums segment lengths from startIndex until a segment shorter than 255 ends the packet.
    public final int readSegmentLength(int startIndex) {
        int length = 0;
        this.segmentIndex = 0;
        int segmentLength;
        do {
            int index = startIndex + this.segmentIndex;
            SegmentTable table = this.segmentTable;
            if (index >= table.pageSegmentCount) {
                return length;
            }
            int[] lengths = table.segmentLengths;
            this.segmentIndex++;
            segmentLength = lengths[index];
            length += segmentLength;
        } while (segmentLength == 255);
        return length;
    }

    public final boolean readPage(ExtractorInput extractorInput) throws MalformedDataException, EOFException {
        CounterUtils.checkArgument(extractorInput != null);
        // A finished packet from the previous call is discarded here, so the buffer holds only one
        // packet at a time.
        if (this.pageContinued) {
            this.pageContinued = false;
            this.payloadBuffer.reset(0);
        }
        while (!this.pageContinued) {
            int start = this.pageStart;
            SegmentTable table = this.segmentTable;
            if (start < 0) {
                if (!table.skipToPage(extractorInput, -1L) || !table.readHeader(extractorInput, true)) {
                    return false;
                }
                int skipLength = table.headerSize;
                // When the page's flag bit 1 is set and nothing is buffered yet, the leading
                // segments belong to a packet whose start was never read. They are skipped
                // together with the header, and reading begins after them.
                if ((table.flags & 1) == 1 && this.payloadBuffer.limit == 0) {
                    skipLength += readSegmentLength(0);
                    start = this.segmentIndex;
                } else {
                    start = 0;
                }
                try {
                    extractorInput.skipFully(skipLength);
                } catch (EOFException e) {
                    return false;
                }
                this.pageStart = start;
            }
            int size = readSegmentLength(start);
            int next = this.pageStart + this.segmentIndex;
            if (size > 0) {
                ParsableByteArray buffer = this.payloadBuffer;
                buffer.ensureCapacity(buffer.limit + size);
                byte[] array = buffer.data;
                int offset = buffer.limit;
                try {
                    extractorInput.readFully(array, offset, size);
                } catch (EOFException e) {
                    return false;
                }
                buffer.setLimit(buffer.limit + size);
                // The packet is complete only when its last segment is shorter than 255. Otherwise
                // the loop continues into the next page and keeps appending.
                this.pageContinued = table.segmentLengths[next - 1] != 255;
            }
            // Reaching the page's segment count sets pageStart to -1, which forces a new page
            // header on the next pass.
            if (next == table.pageSegmentCount) {
                next = -1;
            }
            this.pageStart = next;
        }
        return true;
    }
}
