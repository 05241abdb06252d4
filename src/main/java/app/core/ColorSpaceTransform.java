/*
 * Converts colours from one RGB colour space to another. Each channel is decoded with the source
 * transfer function, multiplied by one precomputed 3x3 matrix, and encoded with the target
 * transfer function; alpha passes through untouched. The constructor builds the matrix once,
 * folding source-to-XYZ and XYZ-to-target into one step. It adds chromatic adaptation when the two
 * white points differ.
 */
package app.core;

public final class ColorSpaceTransform extends ColorConversion {
    public final float[] adaptationMatrix;
    public final RgbColorSpace source;
    public final RgbColorSpace target;

    public ColorSpaceTransform(RgbColorSpace sourceSpace, RgbColorSpace targetSpace) {
        super(targetSpace, sourceSpace, targetSpace, null);
        float[] matrix;
        this.source = sourceSpace;
        this.target = targetSpace;
        float[] fArr = (float[]) ChromaticAdaptation.DEFAULT.matrix;
        if (ChromaticAdaptation.matches(sourceSpace.whitePoint, targetSpace.whitePoint)) {
            // With matching white points, the matrix is simply the target fromXyz times the source
            // toXyz.
            matrix = ChromaticAdaptation.mul3x3(targetSpace.fromXyz, sourceSpace.toXyz);
        } else {
            float[] sourceWhite = sourceSpace.whitePoint.toXyz();
            float[] targetWhite = targetSpace.whitePoint.toXyz();
            // Adapt both white points to D50 before combining the matrices.
            float[] sourceToXyz = !ChromaticAdaptation.matches(sourceSpace.whitePoint, Drawing.D50) ? ChromaticAdaptation.mul3x3(ChromaticAdaptation.adapt(fArr, sourceWhite, new float[]{0.964212f, 1.0f, 0.825188f}), sourceSpace.toXyz) : sourceSpace.toXyz;
            // Each side not already at D50 is adapted to the inline D50 white with the default
            // adaptation matrix. The target side is built in the to-XYZ direction and then
            // inverted, so it maps XYZ back to target RGB.
            matrix = ChromaticAdaptation.mul3x3(!ChromaticAdaptation.matches(targetSpace.whitePoint, Drawing.D50) ? ChromaticAdaptation.inverse3x3(ChromaticAdaptation.mul3x3(ChromaticAdaptation.adapt(fArr, targetWhite, new float[]{0.964212f, 1.0f, 0.825188f}), targetSpace.toXyz)) : targetSpace.fromXyz, sourceToXyz);
        }
        this.adaptationMatrix = matrix;
    }

    @Override
    public final long transform(long j) {
        float red = ColorValue.red(j);
        float green = ColorValue.green(j);
        float blue = ColorValue.blue(j);
        float alpha = ColorValue.alpha(j);
        RgbColorSpace sourceSpace = this.source;
        double linearRed = sourceSpace.eotf.apply((double) red);
        double linearGreen = sourceSpace.eotf.apply((double) green);
        double linearBlue = sourceSpace.eotf.apply((double) blue);
        float[] fArr = this.adaptationMatrix;
        // The matrix is read column-major, so elements 0, 3 and 6 form the first output row.
        // Because the matrix ends in the target fromXyz, x, y and z are linear target RGB channels
        // rather than XYZ.
        float x = (fArr[0] * ((float) linearRed)) + (fArr[3] * ((float) linearGreen)) + (fArr[6] * ((float) linearBlue));
        float y = (fArr[1] * ((float) linearRed)) + (fArr[4] * ((float) linearGreen)) + (fArr[7] * ((float) linearBlue));
        float z = (fArr[2] * ((float) linearRed)) + (fArr[5] * ((float) linearGreen)) + (fArr[8] * ((float) linearBlue));
        RgbColorSpace targetSpace = this.target;
        return ColorFactory.create((float) targetSpace.oetf.apply((double) x), (float) targetSpace.oetf.apply((double) y), (float) targetSpace.oetf.apply((double) z), alpha, targetSpace);
    }
}
