/*
 * Demuxes an MPEG program stream into per-stream PES readers. The caller calls read repeatedly.
 * While the input length is known, the first calls run a staged duration scan using the last and
 * first SCR values near the two ends. One call then builds either a binary-search seek map or an
 * unseekable one. After that, each call consumes one pack header, system header or PES packet, and
 * creates a reader for each new stream id until track discovery ends. init must run before read,
 * and seek resets timestamps and per-track state.
 */
package app.core;

import android.util.SparseArray;

public final class PsExtractor implements Extractor {
    /**
     * Set once endTracks has been called, and after that no new stream id gets a reader.
     */
    public boolean tracksFinished;
    public boolean hasAudioTrack;
    public boolean hasVideoTrack;
    public boolean seekerCreated;
    /**
     * Input position at which the most recent new track reader was created.
     */
    public long firstTrackPosition;
    public final TimestampAdjuster timestampAdjuster;
    public final ParsableByteArray payloadBuffer;
    public final PsDurationReader durationReader;
    /**
     * Maps each stream id (the low byte of the start code) to its PesReader.
     */
    public final SparseArray tracks;
    /**
     * Stays null when no duration was found, and then read never delegates to a seeker.
     */
    public PsBinarySearchSeeker binarySearchSeeker;
    public ExtractorOutput extractorOutput;

    public PsExtractor() {
        TimestampAdjuster adjuster = new TimestampAdjuster(0L);
        this.timestampAdjuster = adjuster;
        // 4096-byte scratch buffer, used for start-code and length peeks and reset to the packet
        // length for each PES packet read.
        this.payloadBuffer = new ParsableByteArray(4096);
        this.tracks = new SparseArray();
        this.durationReader = new PsDurationReader((byte) 0);
    }

    @Override
    public final boolean sniff(ExtractorInput input) {
        // Peeks 14 bytes of a candidate pack header without consuming input.
        byte[] header = new byte[14];
        DefaultExtractorInput extractor = (DefaultExtractorInput) input;
        extractor.tryPeekFully(header, 0, 14, false);
        // Builds a big-endian int from bytes 0 to 3, which must equal the pack start code
        // 0x000001BA (442).
        int magic = ((header[3] & 0xFF) << 0) | ((header[2] & 0xFF) << 8) | ((header[1] & 0xFF) << 16) | ((header[0] & 0x000000FF) << 24);
        if (442 != magic) return false;
        // 0xC4 masked to 0x44 requires the top two bits to be 01 (an MPEG-2 pack) and a marker bit
        // to be set. The checks below test further marker bits.
        if ((header[4] & 0xC4) != 68) return false;
        if ((header[6] & 4) != 4) return false;
        if ((header[8] & 4) != 4) return false;
        if ((header[9] & 1) != 1) return false;
        if ((header[12] & 3) != 3) return false;
        // The low 3 bits of byte 13 give the stuffing length, which is skipped before testing that
        // the next 3 bytes form the prefix 0x000001.
        extractor.advancePeekPosition(header[13] & 7, false);
        extractor.tryPeekFully(header, 0, 3, false);
        int startcode = ((header[2] & 0xFF) << 0) | ((header[1] & 0xFF) << 8) | ((header[0] & 0x000000FF) << 16);
        return 1 == startcode;
    }

    /**
     * Returns 0 to continue, 1 to ask the caller to reposition to positionHolder.position and call
     * again, or -1 at end of input.
     */
    @Override
    public final int read(ExtractorInput input, PositionHolder positionHolder) throws java.io.IOException {
        PsDurationReader durationReader = this.durationReader;
        TimestampAdjuster scrTimestampAdjuster = durationReader.timestampAdjuster;
        // getClass acts as a null check, so read throws if init has not run.
        this.extractorOutput.getClass();
        long inputLength = input.getLength();
        // getLength returns -1 when the length is unknown, and the whole duration scan is then
        // skipped.
        boolean lengthKnown = inputLength != -1L;
        if (lengthKnown && !durationReader.isDurationRead) {
            // The duration comes from the last and the first SCR value of the stream
            ParsableByteArray scrBuffer = durationReader.packetBuffer;
            if (!durationReader.isLastScrValueRead) {
                long length = input.getLength();
                // Scans at most the last 20000 bytes. For example, a 50000-byte input is searched
                // from 30000 and a 12000-byte input from 0.
                int searchSize = (int) Math.min(20000L, length);
                long searchStartPosition = length - searchSize;
                // The caller must move to searchStartPosition before the scan can peek the tail.
                if (input.getPosition() != searchStartPosition) {
                    positionHolder.position = searchStartPosition;
                    return 1;
                }
                scrBuffer.reset(searchSize);
                input.resetPeekPosition();
                input.peekFully(scrBuffer.data, 0, searchSize);
                int searchStart = scrBuffer.position;
                // Scans backwards from the last 4-byte window for a pack start code whose SCR
                // parses. If none does, lastScr stays Long.MIN_VALUE + 1.
                int searchPosition = scrBuffer.limit - 4;
                long lastScr;
                while (true) {
                    if (searchPosition < searchStart) {
                        lastScr = -9223372036854775807L;
                        break;
                    }
                    if (PsDurationReader.peekIntAtPosition(searchPosition, scrBuffer.data) == 442) {
                        scrBuffer.setPosition(searchPosition + 4);
                        lastScr = PsDurationReader.readScrValueFromPack(scrBuffer);
                        if (lastScr != -9223372036854775807L) {
                            break;
                        }
                    }
                    searchPosition--;
                }
                durationReader.lastScrValue = lastScr;
                durationReader.isLastScrValueRead = true;
                // Each stage ends by returning 0, so the next call picks up the next stage from
                // the flags.
                return 0;
            }
            // Without a last SCR no duration can be formed, so the scan stops here.
            if (durationReader.lastScrValue == -9223372036854775807L) {
                durationReader.finishReadDuration(input);
                return 0;
            }
            if (!durationReader.isFirstScrValueRead) {
                int searchSize = (int) Math.min(20000L, input.getLength());
                if (input.getPosition() != 0L) {
                    positionHolder.position = 0L;
                    return 1;
                }
                scrBuffer.reset(searchSize);
                input.resetPeekPosition();
                input.peekFully(scrBuffer.data, 0, searchSize);
                int searchPosition = scrBuffer.position;
                int searchLimit = scrBuffer.limit;
                long firstScr;
                while (true) {
                    // Stopping at limit - 3 keeps the 4-byte peek inside the buffer.
                    if (searchPosition >= searchLimit - 3) {
                        firstScr = -9223372036854775807L;
                        break;
                    }
                    if (PsDurationReader.peekIntAtPosition(searchPosition, scrBuffer.data) == 442) {
                        scrBuffer.setPosition(searchPosition + 4);
                        firstScr = PsDurationReader.readScrValueFromPack(scrBuffer);
                        if (firstScr != -9223372036854775807L) {
                            break;
                        }
                    }
                    searchPosition++;
                }
                durationReader.firstScrValue = firstScr;
                durationReader.isFirstScrValueRead = true;
                return 0;
            }
            long firstScrValue = durationReader.firstScrValue;
            if (firstScrValue == -9223372036854775807L) {
                durationReader.finishReadDuration(input);
                return 0;
            }
            // The duration is the converted last SCR minus the converted first SCR. For example,
            // 1,000,000 and 61,000,000 give 60,000,000.
            long firstScrUs = scrTimestampAdjuster.adjustTimestamp(firstScrValue);
            durationReader.durationUs = scrTimestampAdjuster.adjustTimestampGreaterThanPrevious(durationReader.lastScrValue) - firstScrUs;
            durationReader.finishReadDuration(input);
            return 0;
        }
        // Runs once, on the first call after the duration stage, or on the very first call when
        // the length is unknown.
        if (!this.seekerCreated) {
            this.seekerCreated = true;
            long durationUs = durationReader.durationUs;
            if (durationUs != -9223372036854775807L) {
                PsBinarySearchSeeker newSeeker = this.binarySearchSeeker = new PsBinarySearchSeeker(
                        new TimestampConverter((byte) 14),
                        new ScrTimestampSeeker(scrTimestampAdjuster),
                        durationUs, durationUs + 1L, 0L, inputLength, 188L, 1000);
                this.extractorOutput.seekMap(newSeeker.seekMap);
            } else {
                this.extractorOutput.seekMap(new UnseekableSeekMap(durationUs));
            }
        }
        PsBinarySearchSeeker seeker = this.binarySearchSeeker;
        // While a seek is pending, the seeker handles every read until it resolves.
        if (seeker != null && seeker.seekOperationParams != null) {
            return seeker.handlePendingSeek(input, positionHolder);
        }
        input.resetPeekPosition();
        // Fewer than 4 bytes left can't hold a start code, so the stream ends and every reader is
        // stopped.
        long bytesLeft = inputLength != -1 ? inputLength - input.getPeekPosition() : -1;
        if (bytesLeft != -1 && bytesLeft < 4) {
            resetReaders();
            return -1;
        }
        ParsableByteArray parsableByteArray = this.payloadBuffer;
        if (!input.tryPeekFully(parsableByteArray.data, 0, 4, true)) {
            resetReaders();
            return -1;
        }
        parsableByteArray.setPosition(0);
        int nextStartCode = parsableByteArray.readInt();
        // The program end code 0x000001B9 ends extraction.
        if (nextStartCode == 441) {
            resetReaders();
            return -1;
        }
        // The 4-byte peek left the peek position after the start code, so index 9 of this 10-byte
        // peek is pack byte 13. Its stuffing length plus 14 is skipped, so stuffing 2 skips 16
        // bytes.
        if (nextStartCode == 442) {
            input.peekFully(parsableByteArray.data, 0, 10);
            parsableByteArray.setPosition(9);
            input.skipFully((parsableByteArray.readUnsignedByte() & 7) + 14);
            return 0;
        }
        // System header: the 2 bytes after the start code are its length, and 6 more covers the
        // start code and the length field. For example, length 12 skips 18 bytes.
        if (nextStartCode == 443) {
            input.peekFully(parsableByteArray.data, 0, 2);
            parsableByteArray.setPosition(0);
            input.skipFully(parsableByteArray.readUnsignedShort() + 6);
            return 0;
        }
        // Not a 0x000001xx start code, so it advances one byte and tries to resync.
        if (((nextStartCode & (-256)) >> 8) != 1) {
            input.skipFully(1);
            return 0;
        }
        int streamId = nextStartCode & 255;
        SparseArray sparseArray = this.tracks;
        PesReader reader = (PesReader) sparseArray.get(streamId);
        if (!this.tracksFinished) {
            if (reader == null) {
                MediaEventListener2 elementaryReader = null;
                // Private stream 1 (0xBD) gets a passthrough reader and counts as audio.
                if (streamId == 189) {
                    elementaryReader = new PassthroughReader("video/mp2p");
                    this.hasAudioTrack = true;
                    this.firstTrackPosition = input.getPosition();
                } else if ((nextStartCode & 224) == 192) {
                    elementaryReader = new AudioReader(null, 0, "video/mp2p");
                    this.hasAudioTrack = true;
                    this.firstTrackPosition = input.getPosition();
                } else if ((nextStartCode & 240) == 224) {
                    elementaryReader = new Mpeg2VideoReader(null, "video/mp2p");
                    this.hasVideoTrack = true;
                    this.firstTrackPosition = input.getPosition();
                }
                if (elementaryReader != null) {
                    elementaryReader.onSessionChange(
                            this.extractorOutput,
                            new IdGenerator(streamId, 256)
                    );
                    reader = new PesReader(elementaryReader, this.timestampAdjuster);
                    sparseArray.put(streamId, reader);
                }
            }
            // Discovery ends once reading passes 8192 bytes beyond the last new track when both
            // audio and video are present, or 1048576 bytes otherwise.
            long initialProgress;
            if (this.hasAudioTrack && this.hasVideoTrack) {
                initialProgress = this.firstTrackPosition + 8192;
            } else {
                initialProgress = 1048576;
            }
            if (input.getPosition() > initialProgress) {
                this.tracksFinished = true;
                this.extractorOutput.endTracks();
            }
        }
        // Reads the PES length field, and 6 more covers the start code and the length field.
        input.peekFully(parsableByteArray.data, 0, 2);
        parsableByteArray.setPosition(0);
        int packetLength = parsableByteArray.readUnsignedShort() + 6;
        // Streams without a reader, meaning unknown ids or ids first seen after discovery ended,
        // are skipped whole.
        if (reader == null) {
            input.skipFully(packetLength);
        } else {
            parsableByteArray.reset(packetLength);
            input.readFully(parsableByteArray.data, 0, packetLength);
            parsableByteArray.setPosition(6);
            ParsableByteArray parsableByteArray2 = parsableByteArray;
            MediaEventListener2 trackReader = reader.reader;
            BitReader bitReader = reader.bitReader;
            // Of the 3 header bytes, the first flag byte is skipped. The PTS and DTS flags are the
            // top two bits of the second byte, and the third byte is the header data length.
            parsableByteArray2.readBytes(bitReader.data, 0, 3);
            bitReader.seekToBit(0);
            bitReader.skipBits(8);
            reader.hasPts = bitReader.readBit();
            reader.hasDts = bitReader.readBit();
            bitReader.skipBits(6);
            int headerDataLength = bitReader.readBits(8);
            // A header longer than the BitReader array or the packet is rejected. The packet bytes
            // were already read, so the packet is dropped.
            if (headerDataLength > bitReader.data.length || headerDataLength > packetLength - 9) {
                parsableByteArray2.setLimit(parsableByteArray2.data.length);
                return 0;
            }
            parsableByteArray2.readBytes(bitReader.data, 0, headerDataLength);
            bitReader.seekToBit(0);
            TimestampAdjuster trackTimestampAdjuster = reader.timestampAdjuster;
            long timeUs = 0;
            if (reader.hasPts) {
                bitReader.skipBits(4);
                // Builds the 33-bit PTS from 3 + 15 + 15 bits, skipping marker bits. For example,
                // fields 0, 1 and 0 give 1 << 15 = 32768.
                long pts = ((long) bitReader.readBits(3)) << 30;
                bitReader.skipBits(1);
                pts |= ((long) bitReader.readBits(15)) << 15;
                bitReader.skipBits(1);
                pts |= bitReader.readBits(15);
                bitReader.skipBits(1);
                // The DTS is read only until timestampAdjusted is set, which seek clears again.
                // Its adjusted value is not used.
                if (!reader.timestampAdjusted && reader.hasDts) {
                    bitReader.skipBits(4);
                    long dts = ((long) bitReader.readBits(3)) << 30;
                    bitReader.skipBits(1);
                    dts |= ((long) bitReader.readBits(15)) << 15;
                    bitReader.skipBits(1);
                    dts |= bitReader.readBits(15);
                    bitReader.skipBits(1);
                    trackTimestampAdjuster.adjustTimestamp(dts);
                    reader.timestampAdjusted = true;
                }
                timeUs = trackTimestampAdjuster.adjustTimestamp(pts);
            }
            // Time 0 is passed when there is no PTS. The buffer now sits at the payload, after 9 +
            // headerDataLength header bytes.
            trackReader.onProgress(0x4, timeUs);
            trackReader.handleRequest(parsableByteArray2);
            trackReader.onStart();
            parsableByteArray2.setLimit(parsableByteArray2.data.length);
        }
        return 0;
    }

    @Override
    public final void init(ExtractorOutput extractorOutput) {
        this.extractorOutput = extractorOutput;
    }

    /**
     * Resets the shared adjuster when no first sample timestamp is set yet, or when its last
     * adjusted time is set, nonzero and different from position. The first sample field is read
     * under the adjuster's lock.
     */
    @Override
    public final void seek(long timeUs, long position) {
        SparseArray tracks = this.tracks;
        TimestampAdjuster timestampAdjuster = this.timestampAdjuster;
        boolean firstTimestampUnset = false;
        synchronized (timestampAdjuster) {
            long firstSampleTimestampUs = timestampAdjuster.firstSampleTimestampUs;
            firstTimestampUnset = firstSampleTimestampUs == -9223372036854775807L;
        }
        boolean shouldResetTimestampOnSeek = firstTimestampUnset;
        if (!shouldResetTimestampOnSeek) {
            long l = timestampAdjuster.getLastAdjustedTimeUs();
            shouldResetTimestampOnSeek = (l != -9223372036854775807L && l != 0 && l != position);
        }

        if (shouldResetTimestampOnSeek) {
            timestampAdjuster.reset(position);
        }
        if (this.binarySearchSeeker != null) {
            this.binarySearchSeeker.startSeek(position);
        }
        // Each reader will read a DTS again after the seek, and its elementary reader is released.
        for (int i = 0; i < tracks.size(); i++) {
            PesReader reader = (PesReader) tracks.valueAt(i);
            reader.timestampAdjusted = false;
            reader.reader.release();
        }
    }

    /**
     * Called when read returns -1. It stops each elementary reader but keeps every entry in the
     * map.
     */
    public final void resetReaders() {
        int i = 0;
        while (true) {
            SparseArray sparseArray = this.tracks;
            if (i >= sparseArray.size()) {
                return;
            }
            PesReader reader = (PesReader) sparseArray.valueAt(i);
            MediaEventListener2 trackReader = reader.reader;
            trackReader.onStop();
            i++;
        }
    }

    @Override
    public final void release() {
    }
}
