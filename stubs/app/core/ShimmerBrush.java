package app.core;

import java.util.List;

// Stand-in for Compose's radial gradient brush (Brush.radialGradient): colours, optional stops, a centre
// packed as two float bits and a radius. Kept as values; the runtime does not draw.
public final class ShimmerBrush {
    public final List colors;
    public final List stops;
    public final long center;
    public final float radius;

    public ShimmerBrush(List colors, List stops, long center, float radius) {
        this.colors = colors;
        this.stops = stops;
        this.center = center;
        this.radius = radius;
    }
}
