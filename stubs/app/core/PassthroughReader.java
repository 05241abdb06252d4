package app.core;

// Stand-in for the reader PsExtractor makes for private stream 1 (id 0xBD, a DVD's AC-3 audio as a rule): each packet's
// payload is passed on whole as one sample at the packet's time, without parsing its frames.
public final class PassthroughReader implements MediaEventListener2 {
    private static final long UNSET = -9223372036854775807L;

    public final String containerMimeType;
    public SampleOutput output;
    public String trackId;
    private long timeUs = UNSET;
    private int packetBytes;

    public PassthroughReader(String containerMimeType) {
        this.containerMimeType = containerMimeType;
    }

    @Override
    public void release() {
        timeUs = UNSET;
        packetBytes = 0;
    }

    @Override
    public void onSessionChange(ExtractorOutput extractorOutput, IdGenerator idGenerator) {
        idGenerator.generateNewId2();
        trackId = idGenerator.idText;
        output = extractorOutput.track(idGenerator.currentId, 1);
        FormatBuilder builder = new FormatBuilder();
        builder.id = trackId;
        builder.containerMimeType = MimeTypeUtil.normalize(containerMimeType);
        builder.sampleMimeType = MimeTypeUtil.normalize("audio/ac3");
        output.setFormat(new Format(builder));
    }

    @Override
    public void onProgress(int flags, long timeUs) {
        this.timeUs = timeUs;
        packetBytes = 0;
    }

    @Override
    public void handleRequest(ParsableByteArray data) {
        int count = data.bytesLeft();
        output.writeData(count, data);
        packetBytes += count;
    }

    /** The packet is over: its bytes are one sample. */
    @Override
    public void onStart() {
        if (timeUs != UNSET && packetBytes > 0) {
            output.writeMetadata(timeUs, 1, packetBytes, 0, null);
        }
        packetBytes = 0;
    }
}
