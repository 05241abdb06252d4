package app.core;

// Stand-in for media3's AudioAttributes as DefaultTrackSelector keeps its default: media3's own default attributes.
public final class DefaultAudioAttributes {
    public static final DefaultAudioAttributes DEFAULT = new DefaultAudioAttributes(androidx.media3.common.AudioAttributes.DEFAULT);

    public final androidx.media3.common.AudioAttributes attributes;

    public DefaultAudioAttributes(androidx.media3.common.AudioAttributes attributes) {
        this.attributes = attributes;
    }
}
