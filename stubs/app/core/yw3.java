package app.core;

// Stand-in for Compose's Matrix() under its raw name: a new 4x4 identity matrix, row after row.
public final class yw3 {
    private yw3() {
    }

    public static float[] a() {
        float[] matrix = new float[16];
        matrix[0] = 1.0f;
        matrix[5] = 1.0f;
        matrix[10] = 1.0f;
        matrix[15] = 1.0f;
        return matrix;
    }
}
