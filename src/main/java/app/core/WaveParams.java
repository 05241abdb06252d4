package app.core;

/**
 * A logo layer's surface and light: the ripple's wavelength (baseSize) and the dome wave's wavelength (cycleLength, 0:
 * no crests), its width (opacityBias) and phase speed; gains on the dome height and the dispersion; the slope knee
 * and cap (edgeSoftness, edgeSharpness); the studio's softbox, walls and ring light (rimWidth, rimIntensity,
 * rimFalloff); the colour balance (tint). Plain values: neutral light and colour, no dispersion.
 */
public final class WaveParams {
    public final float baseSize = 0.1F;
    public final float cycleLength = 0.0F;
    public final float revealGain = 1.0F;
    public final float phaseSpeed = 0.0F;
    public final float reflectGain = 0.0F;
    public final float edgeSoftness = 0.0F;
    public final float edgeSharpness = 0.0F;
    public final float rimWidth = 1.0F;
    public final float rimIntensity = 0.0F;
    public final float rimFalloff = 0.0F;
    public final float opacityBias = 0.1F;
    public final float[] tint = {1.0F, 1.0F, 1.0F};
}
