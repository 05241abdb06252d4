/*
 * Converts an ARGB colour to CAM16 appearance values under the default viewing conditions
 * (fromInt), or builds them from lightness, chroma and hue (create), and turns them back into an
 * sRGB int under any given viewing conditions (toInt); fromInt and create both finish in fromJch,
 * which derives the UCS coordinates.
 */
package app.core;

import android.graphics.Color;

// Stand-in for androidx.core's CamColor: a colour in the CAM16 appearance model (hue, chroma, lightness J as tone,
// and the CAM16-UCS coordinates J*, a*, b* its distances are measured in), from and to sRGB.
public final class HctColor {
    /**
     * Unlike androidx.core's CamColor, which also keeps brightness Q, colourfulness M and
     * saturation S, this stub holds only hue, chroma, J and the three UCS coordinates.
     */
    public final float hue;
    public final float chroma;
    public final float tone;
    public final float jstar;
    public final float astar;
    public final float bstar;

    private HctColor(float hue, float chroma, float tone, float jstar, float astar, float bstar) {
        this.hue = hue;
        this.chroma = chroma;
        this.tone = tone;
        this.jstar = jstar;
        this.astar = astar;
        this.bstar = bstar;
    }

    /** The colour as seen under the default viewing conditions. */
    public static HctColor fromInt(int argb) {
        ColorViewingConditions vc = ColorViewingConditions.DEFAULT;
        float redL = ColorMath.linearize(Color.red(argb));
        float greenL = ColorMath.linearize(Color.green(argb));
        float blueL = ColorMath.linearize(Color.blue(argb));
        float[][] toXyz = ColorMath.SRGB_TO_XYZ;
        float x = toXyz[0][0] * redL + toXyz[0][1] * greenL + toXyz[0][2] * blueL;
        float y = toXyz[1][0] * redL + toXyz[1][1] * greenL + toXyz[1][2] * blueL;
        float z = toXyz[2][0] * redL + toXyz[2][1] * greenL + toXyz[2][2] * blueL;
        float[][] m = ColorMath.XYZ_TO_CAM16RGB;
        float rD = vc.rgbD[0] * (x * m[0][0] + y * m[0][1] + z * m[0][2]);
        float gD = vc.rgbD[1] * (x * m[1][0] + y * m[1][1] + z * m[1][2]);
        float bD = vc.rgbD[2] * (x * m[2][0] + y * m[2][1] + z * m[2][2]);
        float rA = adapt(rD, vc);
        float gA = adapt(gD, vc);
        float bA = adapt(bD, vc);
        float a = (float) (11.0 * rA + -12.0 * gA + bA) / 11.0f;
        float b = (float) (rA + gA - 2.0 * bA) / 9.0f;
        float u = (20.0f * rA + 20.0f * gA + 21.0f * bA) / 20.0f;
        float p2 = (40.0f * rA + 20.0f * gA + bA) / 20.0f;
        float degrees = (float) Math.toDegrees(Math.atan2(b, a));
        float hue = degrees < 0.0f ? degrees + 360.0f : degrees >= 360.0f ? degrees - 360.0f : degrees;
        float j = 100.0f * (float) Math.pow(p2 * vc.nbb / vc.aw, vc.c * vc.z);
        float huePrime = hue < 20.14f ? hue + 360.0f : hue;
        float eHue = 0.25f * (float) (Math.cos(Math.toRadians(huePrime) + 2.0) + 3.8);
        float p1 = 50000.0f / 13.0f * eHue * vc.nc * vc.ncb;
        float t = p1 * (float) Math.sqrt(a * a + b * b) / (u + 0.305f);
        float alpha = (float) Math.pow(t, 0.9) * (float) Math.pow(1.64 - Math.pow(0.29, vc.n), 0.73);
        float chroma = alpha * (float) Math.sqrt(j / 100.0);
        return fromJch(j, chroma, hue, vc);
    }

    /** The colour of lightness j, chroma and hue (degrees) under the default viewing conditions. */
    public static HctColor create(float j, float chroma, float hue) {
        return fromJch(j, chroma, hue, ColorViewingConditions.DEFAULT);
    }

    private static HctColor fromJch(float j, float chroma, float hue, ColorViewingConditions vc) {
        float m = chroma * vc.flRoot;
        double hueRadians = Math.toRadians(hue);
        float jstar = (1.0f + 100.0f * 0.007f) * j / (1.0f + 0.007f * j);
        float mstar = 1.0f / 0.0228f * (float) Math.log(1.0 + 0.0228 * m);
        return new HctColor(hue, chroma, j, jstar, mstar * (float) Math.cos(hueRadians),
                mstar * (float) Math.sin(hueRadians));
    }

    private static float adapt(float channel, ColorViewingConditions vc) {
        float af = (float) Math.pow(vc.fl * Math.abs(channel) / 100.0, 0.42);
        return Math.signum(channel) * 400.0f * af / (af + 27.13f);
    }

    /** The sRGB colour (opaque) this appearance has under the given viewing conditions. */
    public int toInt(ColorViewingConditions vc) {
        float alpha = chroma == 0.0f || tone == 0.0f ? 0.0f : chroma / (float) Math.sqrt(tone / 100.0);
        float t = (float) Math.pow(alpha / Math.pow(1.64 - Math.pow(0.29, vc.n), 0.73), 1.0 / 0.9);
        double hRad = Math.toRadians(hue);
        float eHue = 0.25f * (float) (Math.cos(hRad + 2.0) + 3.8);
        float ac = vc.aw * (float) Math.pow(tone / 100.0, 1.0 / vc.c / vc.z);
        float p1 = eHue * (50000.0f / 13.0f) * vc.nc * vc.ncb;
        float p2 = ac / vc.nbb;
        float hSin = (float) Math.sin(hRad);
        float hCos = (float) Math.cos(hRad);
        float gamma = 23.0f * (p2 + 0.305f) * t / (23.0f * p1 + 11.0f * t * hCos + 108.0f * t * hSin);
        float a = gamma * hCos;
        float b = gamma * hSin;
        float rF = unadapt((460.0f * p2 + 451.0f * a + 288.0f * b) / 1403.0f, vc) / vc.rgbD[0];
        float gF = unadapt((460.0f * p2 - 891.0f * a - 261.0f * b) / 1403.0f, vc) / vc.rgbD[1];
        float bF = unadapt((460.0f * p2 - 220.0f * a - 6300.0f * b) / 1403.0f, vc) / vc.rgbD[2];
        float[][] m = ColorMath.CAM16RGB_TO_XYZ;
        return ColorMath.xyzToColor(
                rF * m[0][0] + gF * m[0][1] + bF * m[0][2],
                rF * m[1][0] + gF * m[1][1] + bF * m[1][2],
                rF * m[2][0] + gF * m[2][1] + bF * m[2][2]);
    }

    private static float unadapt(float adapted, ColorViewingConditions vc) {
        float base = (float) Math.max(0.0, 27.13 * Math.abs(adapted) / (400.0 - Math.abs(adapted)));
        return Math.signum(adapted) * (100.0f / vc.fl) * (float) Math.pow(base, 1.0 / 0.42);
    }
}
