package app.core;

import android.graphics.Bitmap;

// Stand-in for the image and canvas calls EffectPainter makes: Coil's AsyncImage and rememberAsyncImagePainter
// state, Compose's Canvas and ImageBitmap.asAndroidBitmap. Images are image leaves carrying their request (not
// loaded); a canvas is a leaf carrying its draw block (the UI runtime stand-in draws no pixels).
public final class EffectHelpers {
    private EffectHelpers() {
    }

    /** AsyncImage(model, ...): an image leaf for url with its fallbacks, colour filter and scale. */
    public static void asyncImage(String url, int size, Modifier2 modifier, ColorMatrixFilter filter, Object placeholder,
                                  boolean crossfade, int alpha, ScaleMode scale, java.util.List fallbacks, Object composer,
                                  int changed, int defaults) {
        MathUtils.spacer(composer, Modifier2.orEmpty(modifier).then(new Modifier2.Layout("image", url, size, scale, filter, fallbacks)));
    }

    /** The painter state for url, remembered while url and fallbacks stay the same. */
    public static ImageLoadState rememberImageState(String url, int size, boolean crossfade, Object placeholder,
                                                    java.util.List fallbacks, Object composer, int changed, int defaults) {
        ComposerImpl c = (ComposerImpl) composer;
        boolean invalid = c.changed(url) | c.changed(fallbacks);
        Object remembered = c.rememberedValue();
        if (invalid || remembered == EmptyValues.EMPTY) {
            remembered = new ImageLoadState(url, fallbacks);
            c.updateRememberedValue(remembered);
        }
        return (ImageLoadState) remembered;
    }

    /** The state's alpha as a function (read when the layer is drawn). */
    public static ClickAction errorActionOf(ImageLoadState state, Object composer) {
        return () -> state.alpha();
    }

    /** ImageBitmap.asAndroidBitmap. */
    public static Bitmap bitmapOf(BitmapHolder holder) {
        return holder.bitmap;
    }

    /** Canvas(modifier, onDraw): a leaf carrying its draw block. */
    public static void canvas(Modifier2 modifier, ValueAction onDraw, Object composer, int changed) {
        MathUtils.spacer(composer, Modifier2.orEmpty(modifier).then(new Modifier2.Layout("canvas", onDraw)));
    }
}
