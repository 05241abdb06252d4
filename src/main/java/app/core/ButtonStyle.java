package app.core;

/**
 * One layer of the logo animation (LogoStyles): its size against 1080 pixels, the time it takes over (holdStart),
 * the ball's radius (cutover, 0: no ball and no oil), its surface (wave) and dome (envelope), and its curves in the
 * layer's own time: fade (bloomCurve) and the glyphs resolving into the image (noiseCurve). Curves left null take
 * LogoRenderer's fixed values; the others are flat.
 */
public final class ButtonStyle {
    public final float sizeFraction;
    public final float holdStart;
    public final float cutover = 0.0F;
    public final WaveParams wave = new WaveParams();
    public final Envelope envelope = new Envelope();
    public final LogoStyles.Curve opacityCurve = LogoStyles.Curve.constant(0.0F);
    public final LogoStyles.Curve liftCurve = null;
    public final float refractionAmount = 0.0F;
    public final float refractionDecay = 1.0F;
    public final LogoStyles.Curve oilCurve = null;
    public final LogoStyles.Curve reflectCurve = LogoStyles.Curve.constant(0.0F);
    public final LogoStyles.Curve causticsCurve = null;
    public final LogoStyles.Curve bloomCurve;
    public final LogoStyles.Curve haloCurve = null;
    public final LogoStyles.Curve noiseCurve;
    public final LogoStyles.Curve orbitCurve = null;

    public ButtonStyle(float sizeFraction, float holdStart, LogoStyles.Curve bloomCurve, LogoStyles.Curve noiseCurve) {
        this.sizeFraction = sizeFraction;
        this.holdStart = holdStart;
        this.bloomCurve = bloomCurve;
        this.noiseCurve = noiseCurve;
    }
}
