/*
 * Stores a sampled curve as parallel arrays keyed by position, and samples two output channels at
 * any position. segmentIndex locates the segment with a binary search that assumes positions
 * ascend. segmentFraction gives the clamped place inside that segment, and the sample methods pass
 * both to CanvasState.interpolate. Only the first count entries of positions and outputs are read.
 */
package app.core;

public final class InterpolatedCurve {
    public static final CurveCompanion Companion = new CurveCompanion();
    /**
     * A shared curve with zero points; both sample methods return 0 for it at any position.
     */
    public static final InterpolatedCurve EMPTY = new InterpolatedCurve(new float[0], new float[0], 0, new byte[0], new float[0], new float[0], new int[0], 0.0f, 0.0f, 0.0f, 0.0f, new float[0], new float[0], new float[0], new int[0]);
    public final float[] outputA;
    public final float[] outputB;

    /**
     * The number of points in use; positions, outputA and outputB must each hold at least this
     * many entries.
     */
    public final int count;
    public final byte[] bytes;
    public final float[] positions;
    public final float[] slopesA;
    public final int[] indices;
    public final float minX;
    public final float minY;
    public final float maxX;
    public final float maxY;
    public final float[] tangentsA;
    public final float[] tangentsB;
    public final float[] tangentsC;
    public final int[] extras;

    public InterpolatedCurve(float[] outputA, float[] outputB, int count, byte[] bytes, float[] positions, float[] slopesA, int[] indices, float minX, float minY, float maxX, float maxY, float[] tangentsA, float[] tangentsB, float[] tangentsC, int[] extras) {
        this.outputA = outputA;
        this.outputB = outputB;
        this.count = count;
        this.bytes = bytes;
        this.positions = positions;
        this.slopesA = slopesA;
        this.indices = indices;
        this.minX = minX;
        this.minY = minY;
        this.maxX = maxX;
        this.maxY = maxY;
        this.tangentsA = tangentsA;
        this.tangentsB = tangentsB;
        this.tangentsC = tangentsC;
        this.extras = extras;
    }

    public final float segmentFraction(int i, float f) {
        // A segment needs two points, so with fewer points the fraction is 0.
        if (this.count < 2) {
            return 0.0f;
        }
        float start = this.positions[i];
        float end = this.positions[i + 1];
        // A zero-length or reversed segment counts as fully reached, which also avoids dividing by
        // zero.
        if (end <= start) {
            return 1.0f;
        }
        // Example: with start 2 and end 6, f = 3 gives 0.25, and f = 8 gives 1.5, which is clamped
        // to 1.
        return MathUtils.clamp((f - start) / (end - start), 0.0f, 1.0f);
    }

    public final float lastPosition() {
        if (this.count == 0) {
            return 0.0f;
        }
        return this.positions[this.count - 1];
    }

    public final int segmentIndex(float f) {
        if (this.count < 2) {
            return 0;
        }
        // Positions at or below 0 use the first segment, and positions at or past the last point
        // use the final segment, count - 2. So the result always leaves room for index + 1.
        if (f <= 0.0f) {
            return 0;
        }
        if (f >= lastPosition()) {
            return this.count - 2;
        }
        // Binary search for the last position not greater than f
        int low = 0;
        int high = this.count - 1;
        // Keeps positions[low] <= f < positions[high]. Example: positions [0,1,3,6] with f = 2
        // moves low to 1, then high to 2, and returns 1.
        while (true) {
            int upper = high;
            if (upper - low <= 1) {
                return low;
            }
            // The unsigned shift keeps the midpoint non-negative even if low + upper overflows
            // int.
            int mid = (low + upper) >>> 1;
            if (this.positions[mid] <= f) {
                low = mid;
            } else {
                high = mid;
            }
        }
    }

    public final float sampleOutputA(float f) {
        if (this.count == 0) {
            return 0.0f;
        }
        // A single point gives the same value at every position.
        if (this.count == 1) {
            return this.outputA[0];
        }
        int segmentIndex = segmentIndex(f);
        float fraction = segmentFraction(segmentIndex, f);
        return CanvasState.interpolate(this.outputA[segmentIndex + 1], this.outputA[segmentIndex], fraction, this.outputA[segmentIndex]);
    }

    public final float sampleOutputB(float f) {
        if (this.count == 0) {
            return 0.0f;
        }
        if (this.count == 1) {
            return this.outputB[0];
        }
        int segmentIndex = segmentIndex(f);
        float fraction = segmentFraction(segmentIndex, f);
        return CanvasState.interpolate(this.outputB[segmentIndex + 1], this.outputB[segmentIndex], fraction, this.outputB[segmentIndex]);
    }
}
