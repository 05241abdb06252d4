package app.core;

/** A paint source for text or shapes other than a single colour. */
public interface BrushType {
    /** Brush.applyTo(size, paint, alpha): sets the paint up to paint with this brush; here, its alpha. */
    default void a(float alpha, long size, ColorState paint) {
        paint.c.setAlpha(Math.round(alpha * 255.0F));
    }
}
