package app.core;

// Stand-in for media3's AudioAttributes as the audio focus request reads them: the content type (1, speech, pauses when ducked).
public final class AudioAttributesInfo {
    public static final AudioAttributesInfo DEFAULT = new AudioAttributesInfo(0);
    public final int type;

    public AudioAttributesInfo(int type) {
        this.type = type;
    }
}
