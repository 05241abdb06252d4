package app.core;

import android.graphics.RuntimeShader;

/**
 * The logo's oil shader uniforms that ShaderUniforms2 and ShaderEffects have no setter for: the view, the ball, the
 * dome and its wave. The ball and the dome sit on the view's vertical centre line (x 0), as the logo's layers do.
 */
public final class ShaderSetters {
    private ShaderSetters() {
    }

    /** The surface size in pixels. */
    public static void setResolution(RuntimeShader shader, float width, float height) {
        shader.setFloatUniform("res", width, height);
    }

    /** Half the view's height in view units (the width is this times the aspect). */
    public static void setAspectScale(RuntimeShader shader, float viewHalf) {
        shader.setFloatUniform("viewHalf", viewHalf);
    }

    /** The ball at height y and depth z, radius r; r 0 draws no ball. */
    public static void setOilParams(RuntimeShader shader, float y, float z, float r) {
        shader.setFloatUniform("ball", 0.0F, y, z, r);
    }

    public static void setFollow(RuntimeShader shader, float y) {
        shader.setFloatUniform("domeCenter", 0.0F, y);
    }

    /** The dome's footprint radius (0 turns the oil off), height and footprint exponent (2 is round). */
    public static void setGlowParams(RuntimeShader shader, float radius, float height, float exponent) {
        shader.setFloatUniform("dome", radius, height, exponent);
    }

    public static void setGlowRadius(RuntimeShader shader, float aspect) {
        shader.setFloatUniform("domeAspect", aspect);
    }

    /** The dome body's falloff: square term, edge exponent, fourth-power term. */
    public static void setScale(RuntimeShader shader, float square, float exponent, float quartic) {
        shader.setFloatUniform("shapeP", square, exponent, quartic);
    }

    public static void setScaleW(RuntimeShader shader, float edge) {
        shader.setFloatUniform("edgeP", edge);
    }

    /** The wave around the dome: amplitude, width, wavelength (0: no crests) and distance out. */
    public static void setOpacityParams(RuntimeShader shader, float amplitude, float width, float wavelength, float distance) {
        shader.setFloatUniform("wave", amplitude, width, wavelength, distance);
    }
}
