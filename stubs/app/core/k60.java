package app.core;

// Stand-in for Compose's BitmapPainter under its raw name: the bitmap, its size (width in the high 32 bits,
// height in the low) and its filter quality g; the runtime draws nothing, so it is only carried to the image node.
public final class k60 {
    public final BitmapHolder image;
    public final long size;
    public byte g;

    public k60(BitmapHolder image, long size) {
        this.image = image;
        this.size = size;
    }
}
