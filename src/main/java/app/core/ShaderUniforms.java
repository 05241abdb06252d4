/*
 * Static helpers that write named float uniforms and input shaders onto a RuntimeShader and wrap
 * it as a RenderEffect, plus two unrelated helpers for application-info flags and WebView
 * darkening. Each name must match a uniform or child shader declared in the shader's source, and a
 * float uniform must get as many floats as it declares, or setFloatUniform throws
 * IllegalArgumentException. The presets write fixed values to the same uniforms their setters use,
 * so whichever call comes last wins.
 */
package app.core;

import android.content.pm.PackageManager;
import android.graphics.RenderEffect;
import android.graphics.RuntimeShader;
import android.graphics.Shader;
import android.webkit.WebSettings;

public abstract class ShaderUniforms {
    public static RenderEffect createShaderEffect(RuntimeShader shader) {
        // createEffect goes through here, so both entry points share the content input name.
        return RenderEffect.createRuntimeShaderEffect(shader, "content");
    }

    public static void setTime(RuntimeShader shader, float value) {
        shader.setFloatUniform("time", value);
    }

    public static void setInputImage(RuntimeShader shader, Shader inputShader) {
        shader.setInputShader("image", inputShader);
    }

    public static void setPull(RuntimeShader shader, float value) {
        shader.setFloatUniform("pull", value);
    }

    public static void setGlow(RuntimeShader shader, float value) {
        shader.setFloatUniform("glow", value);
    }

    public static void setDecay(RuntimeShader shader, float value) {
        shader.setFloatUniform("decay", value);
    }

    public static void setExposure(RuntimeShader shader, float value) {
        shader.setFloatUniform("exposure", value);
    }

    /**
     * Preset that raises contrast to 1.25; resetContrast writes 1.0 back, so these two overwrite
     * each other.
     */
    public static void setHighContrast(RuntimeShader shader) {
        shader.setFloatUniform("contrast", 1.25f);
    }

    public static void resetContrast(RuntimeShader shader) {
        shader.setFloatUniform("contrast", 1.0f);
    }

    public static void setDevelop(RuntimeShader shader, float value) {
        shader.setFloatUniform("develop", value);
    }

    public static void setGrain(RuntimeShader shader, float value) {
        shader.setFloatUniform("grain", value);
    }

    /**
     * Grain presets: 0 turns the grain term off and setSoftGrain writes 0.4; both share the grain
     * uniform with setGrain, so the latest call decides.
     */
    public static void resetGrain(RuntimeShader shader) {
        shader.setFloatUniform("grain", 0.0f);
    }

    public static void setSoftGrain(RuntimeShader shader) {
        shader.setFloatUniform("grain", 0.4f);
    }

    public static void setGlyphsInput(RuntimeShader shader, Shader glyphsShader) {
        shader.setInputShader("glyphs", glyphsShader);
    }

    /**
     * Writes a float2, so the shader must declare origin with two components, as it must cell
     * below.
     */
    public static void setOrigin(RuntimeShader shader, float x, float y) {
        shader.setFloatUniform("origin", x, y);
    }

    public static void setSpeed(RuntimeShader shader, float value) {
        shader.setFloatUniform("speed", value);
    }

    public static void setShine(RuntimeShader shader, float value) {
        shader.setFloatUniform("shine", value);
    }

    public static void setCell(RuntimeShader shader, float x, float y) {
        shader.setFloatUniform("cell", x, y);
    }

    public static void setAmplitude(RuntimeShader shader, float value) {
        shader.setFloatUniform("amplitude", value);
    }

    public static void setFrequency(RuntimeShader shader, float value) {
        shader.setFloatUniform("frequency", value);
    }

    /**
     * A flags value of 0 asks for no optional ApplicationInfo fields.
     */
    public static PackageManager.ApplicationInfoFlags defaultAppInfoFlags() {
        return PackageManager.ApplicationInfoFlags.of(0L);
    }

    /**
     * Only ever allows darkening; nothing here turns it back off.
     */
    public static void enableAlgorithmicDarkening(WebSettings settings) {
        settings.setAlgorithmicDarkeningAllowed(true);
    }

    // The glass press effect's uniforms (DispatchLambda3 kind 24); each is named as the owner's field it carries.
    public static void setPhase(RuntimeShader shader, float value) {
        shader.setFloatUniform("phase", value);
    }

    public static void setPressedAmount(RuntimeShader shader, float value) {
        shader.setFloatUniform("pressedAmount", value);
    }

    public static void setEdgeWidth(RuntimeShader shader, float value) {
        shader.setFloatUniform("edgeWidth", value);
    }

    public static void setDepth(RuntimeShader shader, float value) {
        shader.setFloatUniform("depth", value);
    }

    public static void setDispersion(RuntimeShader shader, float value) {
        shader.setFloatUniform("dispersion", value);
    }

    public static void setPrimaryProgress(RuntimeShader shader, float value) {
        shader.setFloatUniform("primaryProgress", value);
    }

    public static void setSecondaryProgress(RuntimeShader shader, float value) {
        shader.setFloatUniform("secondaryProgress", value);
    }

    /** The tint colour (a packed colour) as a float4 of red, green, blue and alpha from 0 to 1. */
    public static void setTint(RuntimeShader shader, long color) {
        int argb = ColorValue.toArgb(color);
        // Red, green and blue are shifted down and masked with 255, while alpha uses an unsigned
        // shift so a full alpha of 255 is not sign-extended to a negative value. For example, argb
        // 0x80FF0000 gives red 1.0, green 0, blue 0 and alpha 128/255, about 0.502.
        shader.setFloatUniform("tint", ((argb >> 16) & 255) / 255.0f, ((argb >> 8) & 255) / 255.0f, (argb & 255) / 255.0f, (argb >>> 24) / 255.0f);
    }

    /** As createShaderEffect: the shader's input "content" receives what the layer renders. */
    public static RenderEffect createEffect(RuntimeShader shader) {
        return createShaderEffect(shader);
    }
}
