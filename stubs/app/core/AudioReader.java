package app.core;

// Stand-in for media3's MpegAudioReader as PsExtractor makes it for an MPEG audio stream (ids 0xC0 to 0xDF): the stream is
// cut into frames at each frame header (11 sync bits), the first header gives the track's format, and each whole frame is
// one sample, timed from the packet's time on by the frame's duration.
public final class AudioReader implements MediaEventListener2 {
    private static final long UNSET = -9223372036854775807L;
    private static final int[] SAMPLE_RATES = {44100, 48000, 32000};
    // Bit rates in kbit/s by bit rate index 1 to 14: MPEG-1 layers 1, 2 and 3, then MPEG-2 and 2.5 layer 1, and layers 2 and 3.
    private static final int[][] BITRATES = {
            {32, 64, 96, 128, 160, 192, 224, 256, 288, 320, 352, 384, 416, 448},
            {32, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 384},
            {32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320},
            {32, 48, 56, 64, 80, 96, 112, 128, 144, 160, 176, 192, 224, 256},
            {8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 144, 160}};

    public final String language;
    public final int roleFlags;
    public final String containerMimeType;
    public SampleOutput output;
    public String trackId;
    private final ParsableByteArray header = new ParsableByteArray(4);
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
        int version = (value >>> 19) & 3;
        int layer = (value >>> 17) & 3;
        int bitrateIndex = (value >>> 12) & 15;
        int sampleRateIndex = (value >>> 10) & 3;
        if ((value & 0xFFE00000) != 0xFFE00000 || version == 1 || layer == 0 || bitrateIndex == 0 || bitrateIndex == 15 || sampleRateIndex == 3) {
            return false;
        }
        boolean mpeg1 = version == 3;
        int sampleRate = SAMPLE_RATES[sampleRateIndex] >> (mpeg1 ? 0 : version == 2 ? 1 : 2);
        int padding = (value >>> 9) & 1;
        int layerNumber = 4 - layer;
        int table = mpeg1 ? layerNumber - 1 : layerNumber == 1 ? 3 : 4;
        int bitrate = BITRATES[table][bitrateIndex - 1] * 1000;
        int samplesPerFrame;
        if (layerNumber == 1) {
            samplesPerFrame = 384;
            frameSize = (12 * bitrate / sampleRate + padding) * 4;
        } else {
            samplesPerFrame = layerNumber == 3 && !mpeg1 ? 576 : 1152;
            frameSize = (layerNumber == 3 && !mpeg1 ? 72 : 144) * bitrate / sampleRate + padding;
        }
        if (!hasOutputFormat) {
            frameDurationUs = 1000000L * samplesPerFrame / sampleRate;
            FormatBuilder builder = new FormatBuilder();
            builder.id = trackId;
            builder.containerMimeType = MimeTypeUtil.normalize(containerMimeType);
            builder.sampleMimeType = MimeTypeUtil.normalize(layerNumber == 3 ? "audio/mpeg" : "audio/mpeg-L" + layerNumber);
            builder.maxInputSize = 4096;
            builder.channels = ((value >>> 6) & 3) == 3 ? 1 : 2;
            builder.sampleRate = sampleRate;
            builder.language = language;
            output.setFormat(new Format(builder));
            hasOutputFormat = true;
        }
        return true;
    }
}
