package app.core;

import android.content.Context;

// Stand-in for media3's image decoder factory as RendererFactory makes it (it calls it ImageDecoderFactory, a name
// the image loader gives coil's decoder factory); kind 1 is the one the renderer gets.
public final class BitmapDecoderFactory {
    public final Context context;
    public final byte kind;

    public BitmapDecoderFactory(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
    }
}
