package app.core;

import android.content.Context;

import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

// Stand-in for the suppliers media3's player builder makes from a context: kind 4 the default media source factory;
// kinds 1 to 3 (track selector, bandwidth meter, default renderers) have nothing in the media3 stand-in, whose
// player selects no tracks, measures no bandwidth and renders no codecs, so they give null.
public final class ContextSupplier implements Provider2 {
    public final Context context;
    public final byte kind;

    public ContextSupplier(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return kind == 4 ? new DefaultMediaSourceFactory(context) : null;
    }
}
