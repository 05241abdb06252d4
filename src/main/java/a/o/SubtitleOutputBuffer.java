package a.o;

/** A subtitle decoder's output buffer (media3's SubtitleOutputBuffer): the decoded subtitle (f) and the offset its times count from (D). */
public abstract class SubtitleOutputBuffer extends DecoderOutputBuffer {
    public DecodedSubtitle f;
    public long D;
}
