package app.core;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import kotlin.Unit;

import java.util.List;

/**
 * The item card's artwork stack (ItemCard): up to three artworks, the first in front, each a square of the
 * area's height clipped to a rounded path. Collapsed they fan out from the centre, tilted apart, and spread
 * further while the card's artwork animation runs; expanded (progress 1) they close up into one square,
 * grown by the card's scale. Each fades in as its image loads. values holds each artwork's offset and
 * rotation for the draw (scratch, as paths are).
 */
public final class ArtworkDrawBlock implements de2 {
    public final ClickAction progress;
    public final ClickAction scale;
    public final Animatable2 artworkAnimation;
    public final List artworks;
    public final Path[] paths;
    public final float[] values;
    public final List painters;
    public final List loadStates;

    public ArtworkDrawBlock(ClickAction progress, ClickAction scale, Animatable2 artworkAnimation, List artworks,
            Path[] paths, float[] values, List painters, List loadStates) {
        this.progress = progress;
        this.scale = scale;
        this.artworkAnimation = artworkAnimation;
        this.artworks = artworks;
        this.paths = paths;
        this.values = values;
        this.painters = painters;
        this.loadStates = loadStates;
    }

    @Override
    public Object invoke(Object value) {
        DrawScope scope = (DrawScope) value;
        Canvas canvas = scope.getDrawContext().getCanvas();
        int count = Math.min(3, this.artworks.size());
        if (canvas == null || count == 0) {
            return Unit.INSTANCE;
        }
        long size = scope.getSize();
        float width = Float.intBitsToFloat((int) (size >> 32));
        float height = Float.intBitsToFloat((int) size);
        float collapsed = 1.0F - ((Number) this.progress.invoke()).floatValue();
        float spread = 1.0F + 0.5F * this.artworkAnimation.getValue();
        float side = height * ((Number) this.scale.invoke()).floatValue();
        float radius = scope.dpToPx(12.0F);
        for (int i = 0; i < count; i++) {
            float position = i - (count - 1) / 2.0F;
            this.values[2 * i] = position * side * 0.3F * spread * collapsed;
            this.values[2 * i + 1] = position * 8.0F * spread * collapsed;
        }
        for (int i = count - 1; i >= 0; i--) {
            BitmapPainter painter = (BitmapPainter) this.painters.get(i);
            if (painter == null) {
                continue;
            }
            float left = (width - side) / 2.0F + this.values[2 * i];
            RectF bounds = new RectF(left, height - side, left + side, height);
            Path path = this.paths[i];
            path.reset();
            path.addRoundRect(bounds, radius, radius, Path.Direction.CW);
            int saved = canvas.save();
            canvas.rotate(this.values[2 * i + 1], bounds.centerX(), bounds.bottom);
            canvas.clipPath(path);
            painter.draw(canvas, bounds, ((Number) ((ClickAction) this.loadStates.get(i)).invoke()).floatValue(), null);
            canvas.restoreToCount(saved);
        }
        return Unit.INSTANCE;
    }
}
