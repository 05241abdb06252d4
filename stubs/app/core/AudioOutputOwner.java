package app.core;

// Stand-in for media3's DefaultAudioSink as its AudioTrackOutput's listener reaches it: the capabilities receiver it follows
// the output devices with (ImageRequestBuilder) and its state, which a recoverable write error sets to PlayerState.ERROR.
public final class AudioOutputOwner {
    public ImageRequestBuilder requestBuilder;
    public Object state;
}
