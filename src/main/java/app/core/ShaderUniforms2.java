/*
 * Static setters that each write one named uniform or child shader of a RuntimeShader. Some
 * forward values from the caller. Others always write a fixed constant, so calling them again
 * resets that uniform to the same value. Each name and component count must match a declaration in
 * the shader source. If the name is missing or the counts differ, setFloatUniform throws
 * IllegalArgumentException.
 */
package app.core;

import android.graphics.BitmapShader;
import android.graphics.RuntimeShader;

public abstract class ShaderUniforms2 {
    public static void setAspect(RuntimeShader runtimeShader, float aspect){
        runtimeShader.setFloatUniform("aspect",aspect);
    }

    public static void setResolve(RuntimeShader shader, float clock){
        shader.setFloatUniform("resolve", clock);
    }

    /**
     * Two components, so typeCell must be declared as a two-float uniform.
     */
    public static void setTypeCell(RuntimeShader shader, float cellPx, float inkW_Margin){
        shader.setFloatUniform("typeCell", cellPx, inkW_Margin);
    }

    public static void setTypeDims(RuntimeShader shader, float width, float height){
        shader.setFloatUniform("typeDims", width, height);
    }

    public static void setTypeOrigin(RuntimeShader shader, float x, float y){
        shader.setFloatUniform("typeOrigin", x, y);
    }

    public static void setSlopeCap(RuntimeShader shader, float slopeCap){
        shader.setFloatUniform("slopeCap", slopeCap);
    }

    /**
     * Always 1.5, whatever the shader held before.
     */
    public static void setSaturation(RuntimeShader shader){
        shader.setFloatUniform("saturation", 1.5f);
    }

    public static void setBlackLevel(RuntimeShader shader){
        shader.setFloatUniform("blackLevel", 0.012f);
    }

    public static void setAtlas(RuntimeShader shader, BitmapShader atlas){
        // Binds the bitmap as a child shader, which needs a shader-typed uniform named atlas in
        // the source.
        shader.setInputShader("atlas", atlas);
    }

    public static void setWavePhase(RuntimeShader shader, float wavePhase){
        shader.setFloatUniform("wavePhase", wavePhase);
    }

    public static void setRevealSoft(RuntimeShader shader){
        shader.setFloatUniform("revealSoft", 0.06f);
    }

    public static void setTyped(RuntimeShader  shader){
        shader.setFloatUniform("typed", 1.0f);
    }

    public static void setSeed(RuntimeShader shader){
        shader.setFloatUniform("seed", 0.0f);
    }

    public static void setExposure(RuntimeShader shader){
        shader.setFloatUniform("exposure", 1.0f);
    }

    public static void setBalance(RuntimeShader shader, float x, float y, float z){
        shader.setFloatUniform("balance", x, y, z);
    }

    public static void setReveal(RuntimeShader shader){
        shader.setFloatUniform("reveal", 1.0f);
    }

    public static void setFade(RuntimeShader shader, float fade){
        shader.setFloatUniform("fade", fade);
    }

    public static void setIor(RuntimeShader shader){
        shader.setFloatUniform("ior", 1.47f);
    }

    public static void setDepth(RuntimeShader shader){
        shader.setFloatUniform("depth", 1.0f);
    }

    public static void setDispersion(RuntimeShader shader, float dispersion){
        shader.setFloatUniform("dispersion", dispersion);
    }

    public static void setKnee(RuntimeShader shader, float knee){
        shader.setFloatUniform("knee", knee);
    }

    public static void setDots(RuntimeShader shader, float dots){
        shader.setFloatUniform("dots", dots);
    }

    public static void setInk(RuntimeShader shader){
        // Three fixed components, so ink must be a three-float uniform.
        shader.setFloatUniform("ink", 0.93f, 0.947f, 1.0f);
    }

    public static void setFloorColor(RuntimeShader shader){
        shader.setFloatUniform("floorCol", 0.0012f, 0.0014f, 0.002f);
    }

    public static void setVignette(RuntimeShader shader){
        shader.setFloatUniform("vignette", 0.25f);
    }

    public static void setTypeMap(RuntimeShader shader, BitmapShader typeMap){
        shader.setInputShader("typeMap", typeMap);
    }

    public static void setMarkTex(RuntimeShader shader, BitmapShader markTex){
        shader.setInputShader("markTex", markTex);
    }

    /**
     * Four components, written in the order x0, y0, x1, y1.
     */
    public static void setMarkRect(RuntimeShader shader, float x0, float y0, float x1, float y1){
        shader.setFloatUniform("markRect", x0, y0, x1, y1);
    }

    public static void setMarkSize(RuntimeShader shader, float width, float height){ shader.setFloatUniform("markSize", width, height); }

    public static void setRipple(RuntimeShader shader, float x, float y, float z){
        // The caller supplies three components and the fourth is always 0.9, so ripple must be a
        // four-float uniform.
        shader.setFloatUniform("ripple", x, y, z, 0.9f);
    }
}
