package app.core;

/**
 * How a logo layer's oil dome moves, in the layer's own time: where it sits (follow, its height on the centre line),
 * its footprint (orbitCurve), its height (revealCurve), and how its shape goes from scaleFrom to scaleTo
 * (completionCurve) and its footprint exponent from 2 to glowBase (progressCurve). The plain envelope keeps the
 * dome flat and off: the layer shows through unbent.
 */
public final class Envelope {
    public final float follow = 0.0F;
    public final LogoStyles.Curve completionCurve = LogoStyles.Curve.constant(0.0F);
    public final LogoStyles.Curve progressCurve = LogoStyles.Curve.constant(0.0F);
    public final LogoStyles.Curve revealCurve = LogoStyles.Curve.constant(0.0F);
    public final LogoStyles.Curve orbitCurve = LogoStyles.Curve.constant(0.0F);
    public final float glowBase = 2.0F;
    /** A round dome: no square or fourth-power falloff, height 1 - rho^2 at the edge. */
    public final Vec4 scaleFrom = new Vec4(0.0F, 0.0F, 2.0F, 1.0F);
    public final Vec4 scaleTo = scaleFrom;
}
