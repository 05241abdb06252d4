package app.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import kotlin.Unit;

/**
 * The item card's two layer blocks (ItemCard). Kind 12 is the card's graphics layer: its press scale, its tilt
 * about the vertical axis and its clip to the rounded card. Kind 11 draws the card's backdrop: the blurred
 * backdrop once it is made, else the small icon stretched over the card, faded in by the icon's load state.
 */
public final class CardLayerBlocks implements de2 {
    public final Animatable2 scale;
    public final ClickAction progress;
    public final Animatable2 tilt;
    public final ClickAction iconState;
    public final BitmapPainter iconPainter;
    public final ParcelableState backdrop;
    public final byte kind;

    public CardLayerBlocks(Animatable2 scale, ClickAction progress, Animatable2 tilt, byte kind) {
        this(scale, progress, tilt, null, null, null, kind);
    }

    public CardLayerBlocks(ClickAction iconState, BitmapPainter iconPainter, ParcelableState backdrop, byte kind) {
        this(null, null, null, iconState, iconPainter, backdrop, kind);
    }

    private CardLayerBlocks(Animatable2 scale, ClickAction progress, Animatable2 tilt, ClickAction iconState,
            BitmapPainter iconPainter, ParcelableState backdrop, byte kind) {
        this.scale = scale;
        this.progress = progress;
        this.tilt = tilt;
        this.iconState = iconState;
        this.iconPainter = iconPainter;
        this.backdrop = backdrop;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (this.kind == 12) {
            Animatable3 layer = (Animatable3) value;
            layer.setScale(this.scale.getValue());
            layer.setRotationY(this.tilt.getValue());
            layer.setCameraDistance(12.0F * layer.getDensity());
            layer.setShape(Shapes.rounded(24.0F));
            layer.setClip(true);
            return Unit.INSTANCE;
        }
        DrawScope scope = (DrawScope) value;
        Canvas canvas = scope.getDrawContext().getCanvas();
        if (canvas == null) {
            return Unit.INSTANCE;
        }
        long size = scope.getSize();
        RectF bounds = new RectF(0.0F, 0.0F, Float.intBitsToFloat((int) (size >> 32)), Float.intBitsToFloat((int) size));
        float alpha = ((Number) this.iconState.invoke()).floatValue();
        Object made = this.backdrop.getValue();
        if (made instanceof Bitmap) {
            Bitmap bitmap = (Bitmap) made;
            Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
            paint.setAlpha(Math.round(255 * alpha));
            canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), bounds, paint);
        } else if (this.iconPainter != null) {
            this.iconPainter.draw(canvas, bounds, alpha, ItemCard.colorFilter);
        }
        return Unit.INSTANCE;
    }
}
