package app.core;

// Stand-in for Compose's chromatic adaptation: the Bradford cone-response matrix (DEFAULT) and the 3x3 matrix
// steps (column-major) a colour connector combines: product, inverse, white point match and von Kries adaptation.
public final class ChromaticAdaptation {
    public static final ChromaticAdaptation DEFAULT = new ChromaticAdaptation(new float[]{
            0.8951F, -0.7502F, 0.0389F, 0.2664F, 1.7135F, -0.0685F, -0.1614F, 0.0367F, 1.0296F});

    public final float[] matrix;

    private ChromaticAdaptation(float[] matrix) {
        this.matrix = matrix;
    }

    public static boolean matches(WhitePoint a, WhitePoint b) {
        return a == b || (Math.abs(a.x - b.x) < 1e-3F && Math.abs(a.y - b.y) < 1e-3F);
    }

    public static float[] mul3x3(float[] a, float[] b) {
        float[] out = new float[9];
        for (int col = 0; col < 3; col++) {
            for (int row = 0; row < 3; row++) {
                out[col * 3 + row] = a[row] * b[col * 3] + a[3 + row] * b[col * 3 + 1] + a[6 + row] * b[col * 3 + 2];
            }
        }
        return out;
    }

    public static float[] inverse3x3(float[] m) {
        float a = m[0], b = m[3], c = m[6], d = m[1], e = m[4], f = m[7], g = m[2], h = m[5], i = m[8];
        float ca = e * i - f * h, cb = f * g - d * i, cc = d * h - e * g;
        float det = a * ca + b * cb + c * cc;
        float[] out = new float[9];
        out[0] = ca / det;
        out[1] = cb / det;
        out[2] = cc / det;
        out[3] = (c * h - b * i) / det;
        out[4] = (a * i - c * g) / det;
        out[5] = (b * g - a * h) / det;
        out[6] = (b * f - c * e) / det;
        out[7] = (c * d - a * f) / det;
        out[8] = (a * e - b * d) / det;
        return out;
    }

    /** The matrix that takes XYZ under srcWhite to XYZ under dstWhite through the cone space of coneMatrix. */
    public static float[] adapt(float[] coneMatrix, float[] srcWhite, float[] dstWhite) {
        float[] src = mul3x3Vector(coneMatrix, srcWhite);
        float[] dst = mul3x3Vector(coneMatrix, dstWhite);
        float[] scale = {dst[0] / src[0], 0, 0, 0, dst[1] / src[1], 0, 0, 0, dst[2] / src[2]};
        return mul3x3(inverse3x3(coneMatrix), mul3x3(scale, coneMatrix));
    }

    private static float[] mul3x3Vector(float[] m, float[] v) {
        return new float[]{m[0] * v[0] + m[3] * v[1] + m[6] * v[2], m[1] * v[0] + m[4] * v[1] + m[7] * v[2],
                m[2] * v[0] + m[5] * v[1] + m[8] * v[2]};
    }
}
