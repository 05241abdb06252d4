/*
 * Clamps a float into [min, max], returning the nearer bound outside it.
 */
package app.core;

public final class MathHelper {
    private MathHelper() {
    }

    public static float clamp(float value, float min, float max) {
        return value < min ? min : (value > max ? max : value);
    }
}
