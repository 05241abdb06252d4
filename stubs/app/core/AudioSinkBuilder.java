package app.core;

import android.content.Context;

// Stand-in for media3's DefaultAudioSink.Builder as RendererFactory sets it up.
public final class AudioSinkBuilder {
    public final Context context;
    public boolean extensionsEnabled;
    public boolean featureEnabled;

    public AudioSinkBuilder(Context context) {
        this.context = context;
    }

    public AudioSinkImpl build() {
        return new AudioSinkImpl(this);
    }
}
