package app.core;

/** The karaoke page's prepared images (LyricsRenderer.rasterizeContent): the wide halo and the small spot under each word. */
public final class KaraokeBitmaps {
    public final BitmapHolder halo;
    public final BitmapHolder spot;

    public KaraokeBitmaps(BitmapHolder halo, BitmapHolder spot) {
        this.halo = halo;
        this.spot = spot;
    }
}
