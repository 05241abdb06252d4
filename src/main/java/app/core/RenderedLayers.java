package app.core;

/** A shaded shape pre-rendered at one size (ShadowPainter): its outline path, the background image and the overlay drawn over the content. */
public final class RenderedLayers {
    public final long size;
    public final IconPath path;
    public final BitmapHolder backgroundImage;
    public final BitmapHolder overlayImage;

    public RenderedLayers(long size, IconPath path, BitmapHolder backgroundImage, BitmapHolder overlayImage) {
        this.size = size;
        this.path = path;
        this.backgroundImage = backgroundImage;
        this.overlayImage = overlayImage;
    }
}
