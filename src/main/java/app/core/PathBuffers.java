/*
 * Bundles an interpolated curve with three float arrays for mark distances, normals and UVs. The
 * arrays are kept by reference, not copied.
 */
package app.core;

public final class PathBuffers {
    public final InterpolatedCurve transform;
    public final float[] markDistances;
    public final float[] normals;
    public final float[] uvs;

    public PathBuffers(InterpolatedCurve interpolatedCurve, float[] markDistances, float[] normals, float[] uvs) {
        this.transform = interpolatedCurve;
        this.markDistances = markDistances;
        this.normals = normals;
        this.uvs = uvs;
    }
}
