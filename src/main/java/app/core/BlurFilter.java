/*
 * Converts a blur description into an Android RenderEffect, optionally applied on top of an input
 * filter. Equality and hashing are based on the input, both radii and the edge treatment.
 */
package app.core;

import android.graphics.RenderEffect;

public final class BlurFilter extends ImageFilter {
    public final ImageFilter input;
    public final float radiusX;
    public final float radiusY;
    public final int edgeTreatment;

    public BlurFilter(ImageFilter input, float radiusX, float radiusY, int edgeTreatment) {
        this.input = input;
        this.radiusX = radiusX;
        this.radiusY = radiusY;
        this.edgeTreatment = edgeTreatment;
    }

    @Override
    public final RenderEffect toRenderEffect() {
        float rx = this.radiusX;
        float ry = this.radiusY;
        // When both radii are zero, the empty effect is returned instead of a blur. A zero radius
        // on only one axis still produces a blur.
        if (rx == 0.0f && ry == 0.0f) {
            return RenderEffects.empty();
        }
        ImageFilter input = this.input;
        int tileMode = this.edgeTreatment;
        // With no input filter, the blur applies to the content itself. Otherwise the input is
        // converted to its own effect first and then blurred.
        if (input == null) {
            return RenderEffect.createBlurEffect(rx, ry, BitmapDecoder.toTileMode(tileMode));
        }
        return RenderEffect.createBlurEffect(rx, ry, input.asRenderEffect(), BitmapDecoder.toTileMode(tileMode));
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BlurFilter)) return false;
        BlurFilter f = (BlurFilter) other;
        // The radii are compared with float ==, so a NaN radius never matches, and 0.0f matches
        // -0.0f.
        return this.radiusX == f.radiusX
                && this.radiusY == f.radiusY
                && this.edgeTreatment == f.edgeTreatment
                && LayoutHelper.equalsNullSafe(this.input, f.input);
    }

    public final int hashCode() {
        int h = 0;
        ImageFilter input = this.input;
        if (input != null) h = input.hashCode();
        // The hash starts from the input's hash, or 0 when there is no input. Each radius is then
        // folded in through CanvasState.mixHash, and the edge treatment's hash is added last.
        h = CanvasState.mixHash(this.radiusX, h * 31, 31);
        h = CanvasState.mixHash(this.radiusY, h, 31);
        return Integer.hashCode(this.edgeTreatment) + h;
    }

    public final String toString() {
        // The edge treatment is printed through TileModes.describe rather than as a raw int.
        String edge = TileModes.describe(this.edgeTreatment);
        return "BlurEffect(renderEffect=" + this.input + ", radiusX=" + this.radiusX + ", radiusY=" + this.radiusY + ", edgeTreatment=" + edge + ")";
    }
}
