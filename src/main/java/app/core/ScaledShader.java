/*
 * Outline factory that ignores all three createOutline arguments and always builds a
 * RoundedOutline around a RoundRect from the stored Point2 and the size; equality and hash cover
 * both fields.
 */
package app.core;

public final class ScaledShader implements OutlineFactory {
    public final Point2 gradient;
    public final float size;

    public ScaledShader(float f, Point2 point2) {
        this.gradient = point2;
        this.size = f;
    }

    @Override
    public ShapeOutline createOutline(long j, PixelConverter pixelConverter, DrawState drawState) {
        Point2 point2 = this.gradient;
        // In the packing below, the mask keeps a negative size's sign-extended bits out of the
        // upper half; size 1.0f, raw bits 0x3F800000, packs to 0x3F8000003F800000.
        float f = this.size;
        // Packs the same value into both 32-bit halves.
        long bits = ((long) Float.floatToRawIntBits(f) << 32) | (Float.floatToRawIntBits(f) & 4294967295L);
        return new RoundedOutline(new RoundRect(point2, bits));
    }

    public boolean equals(Object obj) {
        if (obj instanceof ScaledShader) {
            ScaledShader scaledShader = (ScaledShader) obj;
            if (scaledShader.gradient.equals(this.gradient) && scaledShader.size == this.size) {
                return true;
            }
        }

        return false;
    }

    public int hashCode() {
        return (this.gradient.hashCode() * 31) + Float.hashCode(this.size);
    }
}
