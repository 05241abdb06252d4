package app.core;

// Stand-in for Compose's RGB colour space as ColorSpaceTransform reads it: a white point, the RGB-to-XYZ matrix
// (column-major) and its inverse, and the transfer functions (eotf decodes to linear, oetf encodes).
public class RgbColorSpace {
    /** A transfer function over one component. */
    public interface TransferFunction {
        double apply(double value);
    }

    public final String name;
    public final WhitePoint whitePoint;
    public final float[] toXyz;
    public final float[] fromXyz;
    public final TransferFunction oetf;
    public final TransferFunction eotf;

    public RgbColorSpace(String name, float[] toXyz, WhitePoint whitePoint, TransferFunction oetf, TransferFunction eotf) {
        this.name = name;
        this.toXyz = toXyz;
        this.fromXyz = ChromaticAdaptation.inverse3x3(toXyz);
        this.whitePoint = whitePoint;
        this.oetf = oetf;
        this.eotf = eotf;
    }
}
