package app.core;

import android.content.Context;

// Stand-in for media3's DefaultAudioSink as its builder makes it (a plain stand-in, like the renderers it feeds).
public final class AudioSinkImpl implements AudioSink {
    public final Context context;
    public final boolean extensionsEnabled;
    public final boolean featureEnabled;

    public AudioSinkImpl(AudioSinkBuilder builder) {
        this.context = builder.context;
        this.extensionsEnabled = builder.extensionsEnabled;
        this.featureEnabled = builder.featureEnabled;
    }
}
