package app.core;

import androidx.media3.common.Tracks;

/** Reads what the player reports about the audio it plays. */
public final class SqlExecutor {
    private SqlExecutor() {
    }

    /** The selected audio track's format, described as the controllers show it; null when no audio track is selected. */
    public static CarriedFormat toFormat(Tracks tracks) {
        return ComposeHelpers.extractAudioFormat(tracks);
    }

    /** Image(painter, contentDescription, modifier, alignment, contentScale, alpha, colorFilter): an image leaf carrying the painter. */
    public static void showAlbumArt(Object painter, String description, Modifier2 modifier, Object alignment, Object scale,
                                    float alpha, Object filter, Object composer, int changed, int defaults) {
        MathUtils.spacer(composer, Modifier2.orEmpty(modifier).then(new Modifier2.Layout("image", painter, scale, filter)));
    }

    /** Image(bitmap, modifier, contentScale, colorFilter, filterQuality): an image leaf carrying the bitmap (not drawn). */
    public static void showBitmap(BitmapHolder image, Modifier2 modifier, ScaleMode scale, ColorMatrixFilter filter, int quality,
                                  Object composer, int changed) {
        MathUtils.spacer(composer, Modifier2.orEmpty(modifier).then(new Modifier2.Layout("image", image, scale, filter)));
    }
}
