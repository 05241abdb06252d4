package app.core;

// Stand-in for Coil's AsyncImagePainter state under the name EffectPainter reads it by: the image loaded for a
// request (null while nothing is loaded) and its fade-in alpha. The stand-in image loader loads no remote
// images, so image() stays null and the artwork box is shown empty.
public final class ImageLoadState {
    public final String url;
    public final java.util.List fallbacks;
    private BitmapHolder image;

    public ImageLoadState(String url, java.util.List fallbacks) {
        this.url = url;
        this.fallbacks = fallbacks;
    }

    /** The loaded image, or null. */
    public BitmapHolder image() {
        return image;
    }

    /** The image's alpha: 1 once an image is loaded, 0 before. */
    public float alpha() {
        return image == null ? 0.0F : 1.0F;
    }
}
