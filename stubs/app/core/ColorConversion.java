package app.core;

// Stand-in for Compose's colour-space Connector: converts a packed colour from one space to another.
public abstract class ColorConversion {
    public final RgbColorSpace destination;
    public final RgbColorSpace source;
    public final RgbColorSpace renderSpace;
    public final float[] transform;

    protected ColorConversion(RgbColorSpace destination, RgbColorSpace source, RgbColorSpace renderSpace, float[] transform) {
        this.destination = destination;
        this.source = source;
        this.renderSpace = renderSpace;
        this.transform = transform;
    }

    public abstract long transform(long color);
}
