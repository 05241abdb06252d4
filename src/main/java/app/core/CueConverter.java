package app.core;

/**
 * Turns a subtitle track's samples into cues: which formats it reads, and how the cues of a format
 * replace each other.
 */
public interface CueConverter {
    boolean supportsFormat(MediaFormat format);

    int formatCode(MediaFormat format);
}
