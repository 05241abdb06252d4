package app.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.HashMap;
import java.util.Map;

/**
 * The item cards' blurred backdrops (ItemCard): an artwork's small icon stretched over the card's size (the
 * stretch blurs it) through the card's dimming colour filter. Made backdrops are kept by url and sizes, so a
 * card shown again starts with its backdrop.
 */
public final class ArtworkBackdrop {
    private static final Map<String, Bitmap> made = new HashMap<>();

    private ArtworkBackdrop() {
    }

    private static String key(int sizePx, int artworkSizePx, String url) {
        return sizePx + "/" + artworkSizePx + "/" + url;
    }

    /** The backdrop already made for this url and sizes, or null. */
    public static synchronized Bitmap create(int sizePx, int artworkSizePx, String url) {
        return made.get(key(sizePx, artworkSizePx, url));
    }

    /** Makes (and keeps) the backdrop from the loaded icon. */
    public static synchronized Bitmap render(BitmapHolder icon, int sizePx, int artworkSizePx, String url) {
        int side = Math.max(1, sizePx);
        Bitmap backdrop = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(ItemCard.colorFilter.toPlatform());
        new Canvas(backdrop).drawBitmap(icon.bitmap, new Rect(0, 0, icon.getWidth(), icon.getHeight()),
                new Rect(0, 0, side, side), paint);
        made.put(key(sizePx, artworkSizePx, url), backdrop);
        return backdrop;
    }
}
