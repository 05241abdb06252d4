package app.core;

// Stand-in for media3's audio-output session holder: keeps the audio session id the renderer reports.
public final class AudioSessionHolder {
    public int sessionId;

    public void setSessionId(int sessionId) {
        this.sessionId = sessionId;
    }
}
