package app.core;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

// Stand-in for Compose's BitmapPainter: paints its image scaled into a rectangle of a canvas, with an alpha and an optional colour filter.
public final class BitmapPainter {
    public final BitmapHolder image;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public BitmapPainter(BitmapHolder image) {
        this.image = image;
    }

    public void draw(Canvas canvas, RectF bounds, float alpha, ColorMatrixFilter colorFilter) {
        this.paint.setAlpha(Math.round(255 * Math.max(0.0F, Math.min(1.0F, alpha))));
        this.paint.setColorFilter(colorFilter == null ? null : colorFilter.toPlatform());
        canvas.drawBitmap(this.image.bitmap, new Rect(0, 0, this.image.getWidth(), this.image.getHeight()), bounds, this.paint);
    }
}
