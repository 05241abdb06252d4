package app.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

// Stand-in for two helpers under the name the files use: Compose's Composer.materialize(modifier) (this
// runtime has no composed modifiers, so the chain is used as it is) and androidx.core's Drawable.toBitmap.
public final class BitmapDecoder {
    private BitmapDecoder() {
    }

    /** materialize(composer, modifier): the modifier with composed elements expanded. */
    public static Modifier2 z(Composer composer, Modifier2 modifier) {
        return modifier == null ? ModifierCompanion.a : modifier;
    }

    public static Modifier2 materialize(Composer composer, UiModifier modifier) {
        return z(composer, (Modifier2) modifier);
    }

    /** The drawable as a bitmap: a BitmapDrawable's own bitmap, otherwise the drawable drawn at its size. */
    public static Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /** The platform tile mode for a Compose TileMode value: 0 clamp, 1 repeated, 2 mirror, 3 decal. */
    public static android.graphics.Shader.TileMode toTileMode(int tileMode) {
        switch (tileMode) {
            case 1:
                return android.graphics.Shader.TileMode.REPEAT;
            case 2:
                return android.graphics.Shader.TileMode.MIRROR;
            case 3:
                return android.graphics.Shader.TileMode.DECAL;
            default:
                return android.graphics.Shader.TileMode.CLAMP;
        }
    }

    /** kotlin's Char.isWhitespace: Java whitespace or a space separator (so also no-break spaces). */
    public static boolean isWhitespace(char ch) {
        return Character.isWhitespace(ch) || Character.isSpaceChar(ch);
    }

    /** The image loader's image as a drawable for the view's resources. */
    public static Drawable toDrawable(DrawableSource image, android.content.res.Resources resources) {
        return image.asDrawable(resources);
    }

    /** The scroll bar under a lazy row (UiBlock kind 7): a box that keeps the list's state on its modifier; no pixels are drawn. */
    public static void scrollbar(ListState state, Modifier2 modifier, int style, Object composer, int changed) {
        BoxLayouts.box(Modifier2.orEmpty(modifier).then(new Modifier2.Layout("scrollbar", state)), composer, 0);
    }

    /** Modifier.drawWithContent(onDraw) (DrawModifiers') under the name HomeScreenKt calls. */
    public static Modifier2 drawWithContent(UiModifier base, kotlin.jvm.functions.Function1 onDraw) {
        return DrawModifiers.drawWithContent((Modifier2) base, onDraw);
    }
}
