package app.core;

import java.util.Arrays;

/**
 * Builds a pen path as a polyline measured along its length: moves lift the pen (they add no length),
 * lines and flattened cubics draw. build() gives the InterpolatedCurve the painters sample by length.
 * The byte arguments are the Kotlin default-arguments masks of the callers' calls.
 */
public final class PathBuilder {
    public float[] xs = new float[32];
    public float[] ys = new float[32];
    /** The length drawn up to each point. */
    public float[] lengths = new float[32];
    /** 1 where a line reaches the point, 0 where the pen was moved there. */
    public byte[] drawn = new byte[32];
    public int size;

    public PathBuilder(byte defaults) {
    }

    public void moveTo(float x, float y) {
        // A move right after a move replaces it: the pen only travels once.
        if (size > 0 && drawn[size - 1] == 0) {
            size--;
        }
        add(x, y, measure(), (byte) 0);
    }

    public void lineTo(float x, float y, byte defaults) {
        if (size == 0) {
            moveTo(x, y);
            return;
        }
        add(x, y, measure() + (float) Math.hypot(x - xs[size - 1], y - ys[size - 1]), (byte) 1);
    }

    /** A cubic from the pen's point, flattened into lines about 0.08 long (1 to 48 of them). */
    public static void cubicTo(PathBuilder path, float x1, float y1, float x2, float y2, float x3, float y3, byte defaults) {
        float x0 = path.size == 0 ? x1 : path.xs[path.size - 1];
        float y0 = path.size == 0 ? y1 : path.ys[path.size - 1];
        float hull = (float) (Math.hypot(x1 - x0, y1 - y0) + Math.hypot(x2 - x1, y2 - y1) + Math.hypot(x3 - x2, y3 - y2));
        int steps = MathUtils.clampInt((int) Math.ceil(hull / 0.08f), 1, 48);
        for (int i = 1; i <= steps; i++) {
            float t = i / (float) steps;
            float u = 1.0f - t;
            float a = u * u * u;
            float b = 3.0f * u * u * t;
            float c = 3.0f * u * t * t;
            float d = t * t * t;
            path.lineTo(a * x0 + b * x1 + c * x2 + d * x3, a * y0 + b * y1 + c * y2 + d * y3, (byte) 1);
        }
    }

    /** The length drawn so far. */
    public float measure() {
        return size == 0 ? 0.0f : lengths[size - 1];
    }

    private void add(float x, float y, float length, byte kind) {
        if (size == xs.length) {
            int capacity = size * 2;
            xs = Arrays.copyOf(xs, capacity);
            ys = Arrays.copyOf(ys, capacity);
            lengths = Arrays.copyOf(lengths, capacity);
            drawn = Arrays.copyOf(drawn, capacity);
        }
        xs[size] = x;
        ys[size] = y;
        lengths[size] = length;
        drawn[size] = kind;
        size++;
    }

    /**
     * The curve: points, draw flags and lengths; each point's step length, the first point of each
     * stroke, the bounds, the unit direction and heading (radians) of the step reaching each point,
     * and each point's stroke number.
     */
    public InterpolatedCurve build() {
        int n = size;
        float[] steps = new float[n];
        float[] dirX = new float[n];
        float[] dirY = new float[n];
        float[] headings = new float[n];
        int[] strokeOf = new int[n];
        int[] starts = new int[n];
        int strokes = 0;
        float minX = Float.POSITIVE_INFINITY, minY = Float.POSITIVE_INFINITY;
        float maxX = Float.NEGATIVE_INFINITY, maxY = Float.NEGATIVE_INFINITY;
        for (int i = 0; i < n; i++) {
            minX = Math.min(minX, xs[i]);
            minY = Math.min(minY, ys[i]);
            maxX = Math.max(maxX, xs[i]);
            maxY = Math.max(maxY, ys[i]);
            if (drawn[i] == 0) {
                starts[strokes++] = i;
            } else {
                steps[i] = lengths[i] - lengths[i - 1];
                float step = steps[i] > 0.0f ? steps[i] : 1.0f;
                dirX[i] = (xs[i] - xs[i - 1]) / step;
                dirY[i] = (ys[i] - ys[i - 1]) / step;
                headings[i] = (float) Math.atan2(dirY[i], dirX[i]);
                // A stroke's first point takes the direction of its first step.
                if (drawn[i - 1] == 0) {
                    dirX[i - 1] = dirX[i];
                    dirY[i - 1] = dirY[i];
                    headings[i - 1] = headings[i];
                }
            }
            strokeOf[i] = strokes - 1;
        }
        if (n == 0) {
            minX = minY = maxX = maxY = 0.0f;
        }
        return new InterpolatedCurve(Arrays.copyOf(xs, n), Arrays.copyOf(ys, n), n, Arrays.copyOf(drawn, n), Arrays.copyOf(lengths, n), steps,
                Arrays.copyOf(starts, strokes), minX, minY, maxX, maxY, dirX, dirY, headings, strokeOf);
    }
}
