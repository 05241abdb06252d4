package app.core;

// Stand-in for kotlin.collections' FloatArray.min() / max() (the array must not be empty).
public final class FloatArrayMath {
    private FloatArrayMath() {
    }

    public static float min(float[] values) {
        float min = values[0];
        for (float value : values) {
            min = Math.min(min, value);
        }
        return min;
    }

    public static float max(float[] values) {
        float max = values[0];
        for (float value : values) {
            max = Math.max(max, value);
        }
        return max;
    }
}
