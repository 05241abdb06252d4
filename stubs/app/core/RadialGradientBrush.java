/*
 * Makes a clamped radial shader but ignores size, unlike Compose, which takes an unspecified
 * center or infinite radius from it.
 */
package app.core;

import android.graphics.Shader;

import java.util.List;

// Stand-in for Compose's RadialGradient brush: colours at their stops from the center out to the radius (clamped).
public final class RadialGradientBrush extends GradientSpec {
    public final List colors;
    public final List stops;
    public final long center;
    public final float radius;

    public RadialGradientBrush(List colors, List stops, long center, float radius) {
        this.colors = colors;
        this.stops = stops;
        this.center = center;
        this.radius = radius;
    }

    @Override
    public Shader createShader(long size) {
        long[] colorsArray = new long[colors.size()];
        for (int i = 0; i < colorsArray.length; i++) {
            colorsArray[i] = DrawPath.toPackedColor(((ColorValue) colors.get(i)).value);
        }
        return GradientFactory.INSTANCE.createRadialGradient(center, radius, colorsArray, ListUtils.toFloatArray(stops), 0);
    }
}
