package app.core;

// Stand-in for media3's AudioSink.WriteException: an AudioTrack write's error code, and whether a new track may recover.
public final class AudioWriteException extends Exception {
    public final int errorCode;
    public final boolean isRecoverable;

    public AudioWriteException(int errorCode, boolean isRecoverable) {
        super("AudioTrack write failed: " + errorCode);
        this.errorCode = errorCode;
        this.isRecoverable = isRecoverable;
    }
}
