package app.core;

// Stand-in for media3's MpegAudioReader as PsExtractor makes it for an MPEG audio stream (ids 0xC0 to 0xDF): the stream is
// cut into frames at each frame header (11 sync bits), the first header gives the track's format, and each whole frame is
// one sample, timed from the packet's time on by the frame's duration.
public final class AudioReader implements MediaEventListener2 {
    private static final long UNSET = -9223372036854775807L;
    public final String language;
    public final int roleFlags;
    public final String containerMimeType;
    public SampleOutput output;
    public String trackId;
    private final ParsableByteArray header = new ParsableByteArray(4);
    private final MpegFrameHeader frameHeader = new MpegFrameHeader();
    private int state;
    private int frameBytesRead;
    private int frameSize;
    private boolean hasOutputFormat;
    private long frameDurationUs;
    private long timeUs = UNSET;

    public AudioReader(String language, int roleFlags, String containerMimeType) {
        this.language = language;
        this.roleFlags = roleFlags;
        this.containerMimeType = containerMimeType;
    }

    @Override
    public void release() {
        state = 0;
        frameBytesRead = 0;
        timeUs = UNSET;
    }

    @Override
    public void onSessionChange(ExtractorOutput extractorOutput, IdGenerator idGenerator) {
        idGenerator.generateNewId2();
        trackId = idGenerator.idText;
        output = extractorOutput.track(idGenerator.currentId, 1);
    }

    @Override
    public void onProgress(int flags, long timeUs) {
        this.timeUs = timeUs;
    }

    @Override
    public void handleRequest(ParsableByteArray data) {
        while (data.bytesLeft() > 0) {
            if (state == 0) {
                findHeader(data);
            } else if (state == 1) {
                readHeader(data);
            } else {
                readFrame(data);
            }
        }
    }

    /** Skips to the next 0xFF byte followed by the three high sync bits, and keeps both as the header's start. */
    private void findHeader(ParsableByteArray data) {
        byte[] bytes = data.data;
        for (int i = data.position; i < data.limit; i++) {
            boolean afterFf = i > data.position ? (bytes[i - 1] & 0xFF) == 0xFF : frameBytesRead == 1;
            if (afterFf && (bytes[i] & 0xE0) == 0xE0) {
                data.setPosition(i + 1);
                header.data[0] = (byte) 0xFF;
                header.data[1] = bytes[i];
                frameBytesRead = 2;
                state = 1;
                return;
            }
        }
        // A last 0xFF may start a header that the next packet ends.
        frameBytesRead = (bytes[data.limit - 1] & 0xFF) == 0xFF ? 1 : 0;
        data.setPosition(data.limit);
    }

    private void readHeader(ParsableByteArray data) {
        int count = Math.min(data.bytesLeft(), 4 - frameBytesRead);
        data.readBytes(header.data, frameBytesRead, count);
        frameBytesRead += count;
        if (frameBytesRead < 4) {
            return;
        }
        header.setPosition(0);
        if (!parseHeader(header.readInt())) {
            frameBytesRead = 0;
            state = 0;
            return;
        }
        header.setPosition(0);
        output.writeData(4, header);
        state = 2;
    }

    private void readFrame(ParsableByteArray data) {
        int count = Math.min(data.bytesLeft(), frameSize - frameBytesRead);
        output.writeData(count, data);
        frameBytesRead += count;
        if (frameBytesRead < frameSize) {
            return;
        }
        if (timeUs != UNSET) {
            output.writeMetadata(timeUs, 1, frameSize, 0, null);
            timeUs += frameDurationUs;
        }
        frameBytesRead = 0;
        state = 0;
    }

    /** Reads the frame's size (and, the first time, the track's format) from its header; false for a header that is not one. */
    private boolean parseHeader(int value) {
        if (!frameHeader.parseFrameHeader(value)) {
            return false;
        }
        frameSize = frameHeader.frameLength;
        if (!hasOutputFormat) {
            frameDurationUs = 1000000L * frameHeader.samplesPerFrame / frameHeader.sampleRate;
            FormatBuilder builder = new FormatBuilder();
            builder.id = trackId;
            builder.containerMimeType = MimeTypeUtil.normalize(containerMimeType);
            builder.sampleMimeType = MimeTypeUtil.normalize(frameHeader.layerName);
            builder.maxInputSize = 4096;
            builder.channels = frameHeader.channels;
            builder.sampleRate = frameHeader.sampleRate;
            builder.language = language;
            output.setFormat(new Format(builder));
            hasOutputFormat = true;
        }
        return true;
    }
}
