package app.core;

import java.io.EOFException;

// Stand-in for media3's SingleSampleExtractor: a file that starts with a fixed signature (a BMP's or a PNG's) is one image sample of its container type.
public final class SignatureExtractor implements Extractor {
    public final int signature;
    public final int signatureLength;
    public final String containerMimeType;
    public TrackOutput trackOutput;
    public int size;
    public boolean ended;

    public SignatureExtractor(int signature, int signatureLength, String containerMimeType) {
        this.signature = signature;
        this.signatureLength = signatureLength;
        this.containerMimeType = containerMimeType;
    }

    @Override
    public boolean sniff(ExtractorInput input) {
        byte[] head = new byte[signatureLength];
        input.peekFully(head, 0, signatureLength);
        int value = 0;
        for (byte b : head) {
            value = (value << 8) | (b & 255);
        }
        return value == signature;
    }

    @Override
    public void init(ExtractorOutput output) {
        trackOutput = output.track(1024, 4);
        output.seekMap(new UnseekableSeekMap(-9223372036854775807L));
        output.endTracks();
        FormatBuilder builder = new FormatBuilder();
        builder.containerMimeType = containerMimeType;
        trackOutput.setFormat(new Format(builder));
    }

    /** Hands the whole input on as one key-frame sample, then reports the end. */
    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) {
        if (ended) {
            return -1;
        }
        long length = input.getLength();
        int chunk = length != -1 ? (int) (length - input.getPosition()) : 1;
        if (chunk > 0 && input.tryPeekFully(new byte[chunk], 0, chunk, true)) {
            ParsableByteArray data = new ParsableByteArray(chunk);
            try {
                input.readFully(data.data, 0, chunk);
                trackOutput.writeData(chunk, data);
                size += chunk;
                if (length == -1) {
                    return 0;
                }
            } catch (EOFException e) {
                // The input ended under the peek: what was read is the sample.
            }
        }
        trackOutput.writeMetadata(0L, 1, size, 0, null);
        ended = true;
        return -1;
    }

    @Override
    public void seek(long position, long timeUs) {
        if (position == 0) {
            size = 0;
            ended = false;
        }
    }

    @Override
    public void release() {
    }
}
