package app.core;

import android.content.Context;

// Stand-in for media3's image decoder factory as RendererFactory makes it (it calls it ImageDecoderFactory, a name
// the image loader gives coil's decoder factory); kind 1 is the one the renderer gets. The image loader makes one as
// coil's bitmap decoder factory, over its decode permits and orientation policy.
public final class BitmapDecoderFactory implements ItemFactoryContract {
    public final Context context;
    public final byte kind;

    /** The image loader's bitmap decoder factory: the decodes it may run at once, and how it reads orientation. */
    public final SessionOwner permits;
    public final OrientationPolicy policy;

    public BitmapDecoderFactory(Context context, byte kind) {
        this.context = context;
        this.kind = kind;
        this.permits = null;
        this.policy = null;
    }

    public BitmapDecoderFactory(SessionOwner permits, OrientationPolicy policy) {
        this.context = null;
        this.kind = 0;
        this.permits = permits;
        this.policy = policy;
    }
}
