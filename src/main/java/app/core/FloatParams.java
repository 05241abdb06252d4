/*
 * Immutable carrier for a float array, an enabled flag, a scale and an offset; the array reference
 * is stored as given.
 */
package app.core;

public final class FloatParams {
    public final float[] values;
    public final boolean enabled;
    public final float scale;
    public final float offset;

    public FloatParams(float[] values, boolean flag, float scale, float offset) {
        this.values = values;
        this.enabled = flag;
        this.scale = scale;
        this.offset = offset;
    }
}
