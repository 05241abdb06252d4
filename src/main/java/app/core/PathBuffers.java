package app.core;

public final class PathBuffers {
    public final InterpolatedCurve transform;
    public final float[] vertices;
    public final float[] normals;
    public final float[] uvs;

    public PathBuffers(InterpolatedCurve interpolatedCurve, float[] vertices, float[] normals, float[] uvs) {
        this.transform = interpolatedCurve;
        this.vertices = vertices;
        this.normals = normals;
        this.uvs = uvs;
    }
}
