/*
 * Splits an MPEG-2 video elementary stream into samples: handleRequest forwards every incoming
 * byte to the track output, then scans for start codes and uses them to build the track format
 * once from the header bytes, to feed user data to an optional consumer, and to mark where each
 * frame begins and ends. onSessionChange must run first to create the output. onProgress supplies
 * the timestamp for the next frame, later frames get the previous time plus one frame duration,
 * and onStop writes the last open frame. release resets scan and timing state but keeps the parsed
 * format and frame duration.
 */
package app.core;

import android.util.Pair;

import java.util.Arrays;
import java.util.Collections;

public final class Mpeg2VideoReader implements MediaEventListener2 {
    // Frame rates indexed by the frame rate code of the sequence header, minus one
    public static final double[] FRAME_RATES = {24000.0d / 1001, 24.0d, 25.0d, 30000.0d / 1001, 30.0d, 50.0d, 60000.0d / 1001, 60.0d};
    public String trackId;
    public SampleOutput output;
    /**
     * Running total of bytes passed to the output; frame sizes and start positions are measured
     * against this count.
     */
    public long bytesRead;
    public boolean seenSequenceHeader;
    public boolean formatParsed;
    public long frameDurationUs;
    public boolean keyFrame;
    /**
     * True when the last frame-boundary start code was 0, meaning an open frame must be written at
     * the next boundary.
     */
    public boolean pendingFrameFlag;
    /**
     * Value of bytesRead where the open frame begins.
     */
    public long lastFrameStart;
    /**
     * Timestamp from onProgress waiting to be applied to the next frame that begins; unset
     * otherwise.
     */
    public long pendingTimeUs;
    public long currentTimeUs;
    public final UserDataConsumer sink;
    public final String mimeType;
    /**
     * Scan state handed to findNalUnit on every call and cleared by release.
     */
    public final boolean[] startCodeState;
    public final ByteSink headerBuffer;
    public final NalUnitBuffer userDataReader;
    public final ParsableByteArray userDataBuffer;

    public Mpeg2VideoReader(UserDataConsumer consumer, String mimeType) {
        this.sink = consumer;
        this.mimeType = mimeType;
        this.startCodeState = new boolean[4];
        ByteSink byteSink = new ByteSink();
        byteSink.buffer = new byte[128];
        this.headerBuffer = byteSink;
        if (consumer != null) {
            // User data is collected only when a consumer is given; 178 is the start code value
            // that opens a unit.
            this.userDataReader = new NalUnitBuffer(178);
            this.userDataBuffer = new ParsableByteArray();
        } else {
            this.userDataReader = null;
            this.userDataBuffer = null;
        }
        // This sentinel marks an unset timestamp throughout the class.
        this.pendingTimeUs = -9223372036854775807L;
        this.currentTimeUs = -9223372036854775807L;
    }

    @Override
    public final void release() {
        AnimationUtils.clearPrefixFlags(this.startCodeState);
        ByteSink byteSink = this.headerBuffer;
        byteSink.enabled = false;
        byteSink.writePos = 0;
        byteSink.markPos = 0;
        NalUnitBuffer userData = this.userDataReader;
        if (userData != null) {
            userData.reset();
        }
        this.bytesRead = 0L;
        this.seenSequenceHeader = false;
        this.pendingTimeUs = -9223372036854775807L;
        this.currentTimeUs = -9223372036854775807L;
    }

    @Override
    public final void handleRequest(ParsableByteArray source) {
        SampleOutput sampleOutput = this.output;
        // Throws NullPointerException if onSessionChange has not yet created the output.
        sampleOutput.getClass();
        int offset = source.position;
        int limit = source.limit;
        byte[] bytes = source.data;
        // All bytes go to the output before parsing; frame boundaries are later given to
        // writeMetadata as sizes and offsets relative to bytesRead.
        this.bytesRead += source.bytesLeft();
        this.output.writeData(source.bytesLeft(), source);
        while (true) {
            int startCodeOffset = AnimationUtils.findNalUnit(bytes, offset, limit, this.startCodeState);
            // findNalUnit returns limit when no further start code is found in this chunk.
            if (startCodeOffset == limit) {
                break;
            }
            // The byte after the three-byte prefix identifies the unit.
            int startCodeValue = bytes[startCodeOffset + 3] & 255;
            // Negative when the prefix began in an earlier chunk.
            int lengthToStartCode = startCodeOffset - offset;
            if (!this.formatParsed) {
                if (lengthToStartCode > 0) {
                    this.headerBuffer.write(bytes, offset, startCodeOffset);
                }
                ByteSink byteSink = this.headerBuffer;
                // Prefix bytes written to the header buffer during an earlier chunk are trimmed
                // from its length.
                int bytesAlreadyPassed = lengthToStartCode < 0 ? -lengthToStartCode : 0;
                if (byteSink.enabled) {
                    int headerLength = byteSink.writePos - bytesAlreadyPassed;
                    byteSink.writePos = headerLength;
                    // The first 181 code after capture starts is kept by recording its offset in
                    // markPos; any other code, or a second 181, ends capture and parses the
                    // format.
                    if (byteSink.markPos != 0 || startCodeValue != 181) {
                        byteSink.enabled = false;
                        String id = this.trackId;
                        id.getClass();
                        byte[] csd = Arrays.copyOf(byteSink.buffer, headerLength);
                        // Example: bytes 4 to 6 of 0x2D, 0x01, 0xE0 give width 0x2D0 = 720 and
                        // height 0x1E0 = 480.
                        int widthHigh = (csd[4] & 255) << 4;
                        int sizeByte = csd[5];
                        int width = widthHigh | ((sizeByte & 255) >> 4);
                        int height = (csd[6] & 255) | ((sizeByte & 15) << 8);
                        int aspectRatioCode = (csd[7] & 240) >> 4;
                        float f = 1.0f;
                        // Aspect codes 2, 3 and 4 turn the display shape into a pixel ratio;
                        // 720x480 with code 2 gives 480*4/(720*3) ≈ 0.889. Any other code keeps 1.
                        if (aspectRatioCode == 2) {
                            f = (height * 4.0f) / (width * 3);
                        } else if (aspectRatioCode == 3) {
                            f = (height * 16.0f) / (width * 9);
                        } else if (aspectRatioCode == 4) {
                            f = (height * 121.0f) / (width * 100);
                        }
                        FormatBuilder builder = new FormatBuilder();
                        builder.id = id;
                        builder.containerMimeType = MimeTypeUtil.normalize(this.mimeType);
                        builder.sampleMimeType = MimeTypeUtil.normalize("video/mpeg2");
                        builder.width = width;
                        builder.height = height;
                        builder.aspectRatio = f;
                        builder.initDataList = Collections.singletonList(csd);
                        Format format = new Format(builder);
                        long durationUs = 0;
                        // The low four bits of byte 7 select the frame rate; code 4 gives
                        // 30000/1001 fps and a duration of 33366 us. Codes outside 1 to 8 leave
                        // the duration at 0.
                        int frameRateIndex = (csd[7] & 15) - 1;
                        if (frameRateIndex >= 0 && frameRateIndex < 8) {
                            double d = FRAME_RATES[frameRateIndex];
                            // Reads the byte nine past markPos; its two fields scale the rate by
                            // (numerator+1)/(denominator+1) when they differ, so 1 and 0 double
                            // it.
                            int extensionByte = csd[byteSink.markPos + 9];
                            int numerator = (extensionByte & 96) >> 5;
                            int denominator = extensionByte & 31;
                            if (numerator != denominator) {
                                d *= (numerator + 1.0d) / (denominator + 1);
                            }
                            durationUs = (long) (1000000.0d / d);
                        }
                        Pair pair = Pair.create(format, durationUs);
                        this.output.setFormat((Format) pair.first);
                        this.frameDurationUs = ((Long) pair.second).longValue();
                        this.formatParsed = true;
                    } else {
                        byteSink.markPos = headerLength;
                        byteSink.write(ByteSink.PREFIX, 0, 3);
                    }
                } else {
                    // Capture begins only at start code 179; the prefix is written so the captured
                    // header starts with its own start code.
                    if (startCodeValue == 179) {
                        byteSink.enabled = true;
                    }
                    byteSink.write(ByteSink.PREFIX, 0, 3);
                }
            }
            // end receives 0 when the preceding bytes were just appended, otherwise the number of
            // prefix bytes that arrived in earlier chunks.
            NalUnitBuffer userData = this.userDataReader;
            if (userData != null) {
                if (lengthToStartCode > 0) {
                    userData.append(bytes, offset, startCodeOffset);
                    lengthToStartCode = 0;
                } else {
                    lengthToStartCode = -lengthToStartCode;
                }
                // A completed unit is unescaped in place and passed to the consumer with the
                // current frame's timestamp.
                if (this.userDataReader.end(lengthToStartCode)) {
                    NalUnitBuffer nalBuffer = this.userDataReader;
                    int unescapedLength = AnimationUtils.unescapeStream(nalBuffer.length, nalBuffer.data);
                    String tag = BuildConfig.TAG;
                    byte[] nalData = this.userDataReader.data;
                    ParsableByteArray parsable = this.userDataBuffer;
                    parsable.reset(unescapedLength, nalData);
                    this.sink.consume(this.currentTimeUs, parsable);
                }
                if (startCodeValue == 178 && source.data[startCodeOffset + 2] == 1) {
                    this.userDataReader.start(startCodeValue);
                }
            }
            // Start codes 0 and 179 are frame boundaries.
            if (startCodeValue == 0 || startCodeValue == 179) {
                // Bytes from this start code to limit already went to the output but belong to the
                // next unit; e.g. bytesRead 5000, lastFrameStart 2000 and 300 such bytes write a
                // 2700-byte frame ending 300 bytes before the end.
                int bytesWrittenPastStartCode = limit - startCodeOffset;
                if (this.pendingFrameFlag && this.formatParsed) {
                    long timeUs = this.currentTimeUs;
                    if (timeUs != -9223372036854775807L) {
                        this.output.writeMetadata(timeUs, this.keyFrame ? 1 : 0, ((int) (this.bytesRead - this.lastFrameStart)) - bytesWrittenPastStartCode, bytesWrittenPastStartCode, null);
                    }
                }
                // A new frame starts at the first boundary or after a frame closes; a 179 code
                // after a picture starts the frame, so the 0 code that follows joins it instead of
                // starting another.
                if (!this.seenSequenceHeader || this.pendingFrameFlag) {
                    this.lastFrameStart = this.bytesRead - bytesWrittenPastStartCode;
                    long nextTimeUs = this.pendingTimeUs;
                    // Without an onProgress timestamp the time advances one frame duration from
                    // the previous frame, or stays unset.
                    if (nextTimeUs == -9223372036854775807L) {
                        long previousTimeUs = this.currentTimeUs;
                        nextTimeUs = previousTimeUs != -9223372036854775807L ? previousTimeUs + this.frameDurationUs : -9223372036854775807L;
                    }
                    this.currentTimeUs = nextTimeUs;
                    this.keyFrame = false;
                    this.pendingTimeUs = -9223372036854775807L;
                    this.seenSequenceHeader = true;
                }
                this.pendingFrameFlag = startCodeValue == 0;
            } else if (startCodeValue == 184) {
                this.keyFrame = true;
            }
            // Scanning resumes after the three-byte prefix.
            offset = startCodeOffset + 3;
        }
        // Bytes after the last start code are kept for the next chunk's header and user-data
        // parsing.
        if (!this.formatParsed) {
            this.headerBuffer.write(bytes, offset, limit);
        }
        NalUnitBuffer remainingUserData = this.userDataReader;
        if (remainingUserData != null) {
            remainingUserData.append(bytes, offset, limit);
        }
    }

    @Override
    public final void onSessionChange(ExtractorOutput extractorOutput, IdGenerator idGenerator) {
        // The track id text and numeric id come from the generator; 2 is the track type passed to
        // extractorOutput.track.
        idGenerator.generateNewId2();
        idGenerator.ensureGenerated();
        this.trackId = idGenerator.idText;
        idGenerator.ensureGenerated();
        this.output = extractorOutput.track(idGenerator.currentId, 2);
        UserDataConsumer consumer = this.sink;
        if (consumer != null) {
            consumer.createTracks(extractorOutput, idGenerator);
        }
    }

    @Override
    public final void onStop() {
        // Writes the open frame as everything from lastFrameStart to the end of the data read,
        // with no trailing offset.
        this.output.getClass();
        long timeUs = this.currentTimeUs;
        if (timeUs != -9223372036854775807L) {
            this.output.writeMetadata(timeUs, this.keyFrame ? 1 : 0, (int) (this.bytesRead - this.lastFrameStart), 0, null);
        }
    }

    @Override
    public final void onProgress(int flags, long timeUs) {
        // Only the time is kept; flags are ignored.
        this.pendingTimeUs = timeUs;
    }
}
