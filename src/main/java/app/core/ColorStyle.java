package app.core;

/**
 * The artwork style that keeps the colours. Below the shader's threshold (small artwork or no intensity) the
 * artwork is drawn through a grey matrix of the given saturation instead.
 */
public final class ColorStyle implements PlaybackMode {
    public final float saturation;
    public final float intensity;

    public ColorStyle(float saturation, float intensity) {
        this.saturation = saturation;
        this.intensity = intensity;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ColorStyle && ((ColorStyle) o).saturation == saturation && ((ColorStyle) o).intensity == intensity;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(saturation) * 31 + Float.hashCode(intensity);
    }

    @Override
    public String toString() {
        return "ColorStyle(saturation=" + saturation + ", intensity=" + intensity + ')';
    }
}
