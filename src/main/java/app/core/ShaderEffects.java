/*
 * Static helpers around Android's RuntimeShader and text-layout APIs. Two shaders are built from
 * inline AGSL source: an edge-glass effect that warps a child named content, and a larger renderer
 * that refracts and reflects light through a height field over an inked floor. Most other methods
 * set one named uniform each, so a caller creates a shader, sets its uniforms and, for the glass
 * shader, wraps it with createContentEffect to get a RenderEffect. The BoringLayout and
 * EditorBoundsInfo helpers are thin constructors with some arguments fixed.
 */
package app.core;

import android.graphics.RenderEffect;
import android.graphics.RuntimeShader;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.inputmethod.EditorBoundsInfo;

public abstract class ShaderEffects {
    /**
     * The glass shader moves the sample x toward the band's inner boundary by pull times the eased
     * weight k, so 0 leaves positions unchanged.
     */
    public static void setPull(RuntimeShader shader, float value) {
        shader.setFloatUniform("pull", value);
    }

    /**
     * The glass shader divides the distance from the vertical centre by 1 + lift·k; lift 0.5 at
     * full weight samples at two thirds of the distance, which magnifies the content.
     */
    public static void setLift(RuntimeShader shader, float value) {
        shader.setFloatUniform("lift", value);
    }

    /**
     * This is the horizontal offset of the red and blue taps. It is scaled by k and signed by
     * which band the pixel is in: red is sampled at +offset and blue at -offset.
     */
    public static void setChroma(RuntimeShader shader, float value) {
        shader.setFloatUniform("chroma", value);
    }

    /**
     * Spacing of the three-tap horizontal blur: the taps sit at -0.75, 0 and +0.75 times smear·k.
     */
    public static void setSmear(RuntimeShader shader, float value) {
        shader.setFloatUniform("smear", value);
    }

    /**
     * Binds the shader's input to the child named content, which is the uniform the glass shader
     * samples.
     */
    public static RenderEffect createContentEffect(RuntimeShader shader) {
        return RenderEffect.createRuntimeShaderEffect(shader, "content");
    }

    /**
     * Builds the oil renderer. The floor is floorCol mixed toward ink by floorInk. That is the
     * mark texture inside markRect, or, when typed is set, a glyph grid read through typeMap and
     * atlas that cross-fades cell by cell to the mark as resolve rises. The height is a
     * superellipse dome with a travelling wave ring plus a damped ripple, and litAt fades the ink
     * out past the dome footprint when reveal is on. grade applies balance, vignette, exposure,
     * saturation, a soft shoulder above 0.8, sRGB encoding and a black-level lift.
     */
    public static RuntimeShader createOilShader() {
        // A ball with a positive radius ball.w that sits above the surface is shaded only by
        // reflected studio light. Pixels beyond the footprint plus a wave.w + 3·wave.y + 0.05
        // margin scale by 1 - r0; with ior 1.5, r0 = (0.5/2.5)² = 0.04. Elsewhere a
        // finite-difference normal refracts the view ray down depth to the floor. Dispersion
        // shrinks by g²/(g²+knee²) on gentle slopes. The ray is traced once, or per wavelength
        // across 0.38–0.72, and then Schlick Fresnel adds reflectAmt of the studio reflection.
        return new RuntimeShader("\nuniform float2 res;\nuniform float viewHalf;\nuniform float aspect;\n\nuniform shader markTex;\nuniform float4 markRect;\nuniform float2 markSize;\nuniform float3 ink;\nuniform float3 floorCol;\n\nuniform float depth;\nuniform float ior;\nuniform float dispersion;\nuniform float knee;\nuniform float slopeCap;\nuniform float samples;\nuniform float reflectAmt;\nuniform float softbox;\nuniform float walls;\nuniform float ringLight;\nuniform float ringSpread;\nuniform float4 ball;\nuniform float2 domeCenter;\nuniform float3 dome;\nuniform float domeAspect;\nuniform float3 shapeP;\nuniform float edgeP;\nuniform float4 wave;\nuniform float wavePhase;\nuniform float4 ripple;\nuniform float reveal;\nuniform float revealSoft;\nuniform float seed;\n\nuniform float typed;\nuniform shader typeMap;\nuniform float2 typeOrigin;\nuniform float2 typeCell;\nuniform float2 typeDims;\nuniform shader atlas;\nuniform float2 glyphPx;\nuniform float resolve;\nuniform float dots;\n\nuniform float3 balance;\nuniform float vignette;\nuniform float exposure;\nuniform float fade;\nuniform float saturation;\nuniform float blackLevel;\n\nfloat noise2(float2 p) {\n    float3 q = fract(float3(p.xyx) * 0.1031);\n    q += dot(q, q.yzx + 33.33);\n    return fract((q.x + q.y) * q.z);\n}\n\nfloat footprint(float2 o) {\n    float2 d = abs(o) / (dome.x * float2(domeAspect, 1.0));\n    return pow(pow(d.x, dome.z) + pow(d.y, dome.z), 1.0 / dome.z);\n}\n\nfloat domeHeight(float2 p) {\n    if (dome.x <= 0.0) { return 0.0; }\n    float2 o = p - domeCenter;\n    float2 d = abs(o) / (dome.x * float2(domeAspect, 1.0));\n    float rho = pow(pow(d.x, dome.z) + pow(d.y, dome.z), 1.0 / dome.z);\n    float beyond = length(o) * (1.0 - 1.0 / max(rho, 0.0001));\n    float e = (beyond - wave.w) / max(wave.y, 0.0001);\n    float train = wave.z > 0.0 ? cos(6.2831853 * (beyond - wave.w) / wave.z - wavePhase) : 1.0;\n    float w = wave.x * exp(-e * e) * train;\n    if (rho >= 1.0 || dome.y <= 0.0) { return w; }\n    float r2 = dot(d, d);\n    float body = exp(-shapeP.x * r2 - shapeP.z * r2 * r2);\n    return w + dome.y * body * pow(1.0 - pow(rho, shapeP.y), edgeP);\n}\n\nfloat rippleHeight(float2 p) {\n    if (ripple.x <= 0.0 || dome.x <= 0.0) { return 0.0; }\n    float r = length(p - domeCenter);\n    float f = 1.0 - smoothstep(0.0, ripple.w * dome.x, r);\n    return ripple.x * f * sin(6.2831853 * r / ripple.y - ripple.z);\n}\n\nfloat heightAt(float2 p) { return domeHeight(p) + rippleHeight(p); }\n\nfloat gauss2(float x, float mu, float s1, float s2) {\n    float t = (x - mu) / (x < mu ? s1 : s2);\n    return exp(-0.5 * t * t);\n}\n\nfloat3 response(float lambda) {\n    float l = lambda * 1000.0;\n    float X = 1.056 * gauss2(l, 599.8, 37.9, 31.0) + 0.362 * gauss2(l, 442.0, 16.0, 26.7) - 0.065 * gauss2(l, 501.1, 20.4, 26.2);\n    float Y = 0.821 * gauss2(l, 568.8, 46.9, 40.5) + 0.286 * gauss2(l, 530.9, 16.3, 31.1);\n    float Z = 1.217 * gauss2(l, 437.0, 11.8, 36.0) + 0.681 * gauss2(l, 459.0, 26.0, 13.8);\n    return float3x3(3.2406, -0.9689, 0.0557, -1.5372, 1.8758, -0.2040, -0.4986, 0.0415, 1.0570) * float3(X, Y, Z);\n}\n\nfloat3 studio(float3 r) {\n    if (r.z <= 0.0) { return float3(0.0); }\n    float2 s = r.xy / max(r.z, 0.05);\n    float key = 1.0 - smoothstep(0.0, 0.3, length(max(abs(s - float2(-1.5, 0.1)) - float2(0.25, 0.55), 0.0)));\n    float fill = 1.0 - smoothstep(0.0, 0.4, length(max(abs(s - float2(1.8, -0.2)) - float2(0.2, 0.7), 0.0)));\n    float wl = walls * smoothstep(1.2, 4.0, length(s));\n    float ring = exp(-pow((length(s) - 0.8) / ringSpread, 2.0)) * smoothstep(0.15, 0.4, length(s));\n    return float3(0.95, 0.97, 1.0) * (softbox * (key + 0.25 * fill) + ringLight * ring + wl);\n}\n\nfloat litAt(float2 q) {\n    if (reveal < 0.5 || dome.x <= 0.0) { return 1.0; }\n    float rho = footprint(q - domeCenter);\n    return 1.0 - smoothstep(1.0 - revealSoft, 1.0, rho);\n}\n\nfloat markAt(float2 q) {\n    float2 uv = (q - markRect.xy) / markRect.zw;\n    if (uv.x < 0.0 || uv.y < 0.0 || uv.x > 1.0 || uv.y > 1.0) { return 0.0; }\n    return float(markTex.eval(float2(uv.x, 1.0 - uv.y) * markSize).a);\n}\n\nfloat typeAt(float2 q) {\n    float2 g = (q - typeOrigin) / typeCell;\n    float2 c = floor(g);\n    if (c.x < 0.0 || c.y < 0.0 || c.x >= typeDims.x || c.y >= typeDims.y) { return 0.0; }\n    half4 t = typeMap.eval(c + 0.5);\n    float idx = floor(float(t.r) * 255.0 + 0.5);\n    float bright = float(t.g) > 0.5 ? 1.0 : dots;\n    float2 f = fract(g);\n    float2 inner = clamp(float2(f.x, 1.0 - f.y) * glyphPx, float2(0.5), glyphPx - 0.5);\n    return bright * float(atlas.eval(float2(idx * glyphPx.x + inner.x, inner.y)).a);\n}\n\nfloat floorInk(float2 q) {\n    if (typed < 0.5) { return markAt(q); }\n    float ty = typeAt(q);\n    if (resolve <= 0.0) { return ty; }\n    float order = noise2(floor((q - typeOrigin) / typeCell));\n    return mix(ty, markAt(q), clamp((resolve * 1.3 - order) / 0.3, 0.0, 1.0));\n}\n\nfloat indexAt(float n589, float lambda, float localDispersion) {\n    float B = 0.0044 * localDispersion;\n    return n589 + B * (1.0 / (lambda * lambda) - 1.0 / (0.5893 * 0.5893));\n}\n\nfloat3 encodeSrgb(float3 c) {\n    return mix(c * 12.92, 1.055 * pow(c, float3(1.0 / 2.4)) - 0.055, step(float3(0.0031308), c));\n}\n\nfloat3 grade(float3 c, float2 uv) {\n    c *= balance;\n    float2 v = (uv - 0.5) * float2(aspect, 1.0);\n    c *= 1.0 - vignette * dot(v, v);\n    c *= exposure * fade;\n    float lum = dot(c, float3(0.2126, 0.7152, 0.0722));\n    c = max(float3(lum) + (c - float3(lum)) * saturation, 0.0);\n    float3 over = max(c - 0.8, 0.0);\n    c = min(c, 0.8) + over / (1.0 + over / 0.2);\n    float3 s = encodeSrgb(clamp(c, 0.0, 1.0));\n    return max(s - blackLevel, 0.0) / (1.0 - blackLevel);\n}\n\nhalf4 main(float2 fragCoord) {\n    float2 uv = float2(fragCoord.x / res.x, 1.0 - fragCoord.y / res.y);\n    float2 p = (uv * 2.0 - 1.0) * float2(aspect, 1.0) * viewHalf;\n    float3 V = float3(0.0, 0.0, -1.0);\n\n    if (ball.w > 0.0) {\n        float2 d = p - ball.xy;\n        float r2 = ball.w * ball.w - dot(d, d);\n        if (r2 > 0.0) {\n            float zHit = ball.z + sqrt(r2);\n            if (zHit > heightAt(p)) {\n                float3 N = normalize(float3(d, zHit - ball.z));\n                float3 R = reflect(V, N);\n                float2 s = R.xy / max(R.z, 0.05);\n                float rim = 0.12 * smoothstep(0.4, 3.0, length(s));\n                float3 col = 0.5 * (studio(R) - float3(walls * smoothstep(1.2, 4.0, length(s)))) + rim + 0.015;\n                col *= mix(1.0, 0.35, smoothstep(0.9, 0.995, R.z));\n                return half4(half3(grade(col, uv)), 1.0);\n            }\n        }\n    }\n\n    float r0 = pow((ior - 1.0) / (ior + 1.0), 2.0);\n    // Far from the oil the ray goes straight through: one sample, no spectrum.\n    if (dome.x <= 0.0 || footprint(p - domeCenter) > 1.0 + (wave.w + 3.0 * wave.y + 0.05) / max(dome.x, 0.0001)) {\n        float3 flatCol = mix(floorCol, ink, floorInk(p) * litAt(p)) * (1.0 - r0);\n        return half4(half3(grade(flatCol, uv)), 1.0);\n    }\n\n    float h = 0.0015;\n    float z = heightAt(p);\n    float zx1 = heightAt(p + float2(h, 0.0));\n    float zy1 = heightAt(p + float2(0.0, h));\n    float2 grad = float2(zx1 - z, zy1 - z) / h;\n    if (slopeCap > 0.0) { grad *= min(1.0, slopeCap / max(length(grad), 0.000001)); }\n    float3 N = normalize(float3(-grad, 1.0));\n\n    float g2 = dot(grad, grad);\n    float k2 = knee * knee;\n    float localDispersion = dispersion * (k2 > 0.0 ? g2 / (g2 + k2) : 1.0);\n\n    float3 col;\n    if (localDispersion <= 0.001) {\n        float3 T = refract(V, N, 1.0 / ior);\n        float2 q = p + T.xy * (z + depth) / max(-T.z, 0.001);\n        col = mix(floorCol, ink, floorInk(q) * litAt(q));\n    } else {\n        float jitter = noise2(fragCoord + seed * 17.0);\n        float3 sum = float3(0.0);\n        float3 norm = float3(0.0);\n        for (int i = 0; i < 6; i++) {\n            if (float(i) >= samples) { break; }\n            float lambda = mix(0.38, 0.72, (float(i) + jitter) / samples);\n            float3 w = response(lambda);\n            float3 T = refract(V, N, 1.0 / indexAt(ior, lambda, localDispersion));\n            float2 q = p + T.xy * (z + depth) / max(-T.z, 0.001);\n            sum += w * mix(floorCol, ink, floorInk(q) * litAt(q));\n            norm += w;\n        }\n        col = sum / norm;\n        float lum = dot(col, float3(0.2126, 0.7152, 0.0722));\n        float lowest = min(col.r, min(col.g, col.b));\n        if (lowest < 0.0) { col = lum > 0.0 ? mix(float3(lum), col, lum / (lum - lowest)) : float3(0.0); }\n    }\n\n    float cosI = clamp(N.z, 0.0, 1.0);\n    float F = r0 + (1.0 - r0) * pow(1.0 - cosI, 5.0);\n    col = col * (1.0 - F) + reflectAmt * F * studio(reflect(V, N));\n    return half4(half3(grade(col, uv)), 1.0);\n}\n");
    }

    /**
     * Returns single-line metrics when BoringLayout can lay the text out, or null when it cannot;
     * the null last argument asks the platform for a fresh Metrics object.
     */
    public static BoringLayout.Metrics boringMetrics(CharSequence text, TextPaint paint, TextDirectionHeuristic heuristic) {
        return BoringLayout.isBoring(text, paint, heuristic, true, null);
    }

    /**
     * Line spacing is fixed at a multiplier of 1 with no extra space, and fallback line spacing is
     * on; metrics are expected to come from boringMetrics for the same text and paint.
     */
    public static BoringLayout createBoringLayout(CharSequence text, TextPaint paint, int width, Layout.Alignment alignment,
            BoringLayout.Metrics metrics, boolean includePad, TextUtils.TruncateAt ellipsize, int ellipsizedWidth) {
        return new BoringLayout(text, paint, width, alignment, 1.0F, 0.0F, metrics, includePad, ellipsize, ellipsizedWidth, true);
    }

    public static EditorBoundsInfo.Builder newEditorBoundsInfoBuilder() {
        return new EditorBoundsInfo.Builder();
    }

    /**
     * Requests six samples, the most the oil shader's loop can run; fewer would spread the
     * wavelengths over fewer, wider steps.
     */
    public static void setSamples(RuntimeShader shader) {
        shader.setFloatUniform("samples", 6.0F);
    }

    /**
     * Scales the studio reflection that the Fresnel term adds, so 0 leaves only the refracted
     * floor colour.
     */
    public static void setReflectAmt(RuntimeShader shader, float value) {
        shader.setFloatUniform("reflectAmt", value);
    }

    /**
     * The glass shader reads size as the layer's width and height in pixels, which set the right
     * band's position and the vertical centre; setSurfaceSize writes the same uniform.
     */
    public static void setSize(RuntimeShader shader, float width, float height) {
        shader.setFloatUniform("size", width, height);
    }

    /**
     * Builds the edge-glass effect. Within edge pixels of the left or right border, content is
     * resampled with a pull inward, vertical magnification, a three-tap blur, a slight red/blue
     * split and a small brightening, all scaled by one eased weight k. Pixels outside both bands
     * return content unchanged.
     */
    public static RuntimeShader createGlassShader() {
        // Example with edge 40 and leftOn 1: at x 10 the raw weight is 1 - 10/40 = 0.75, eased to
        // k = 0.75²·(3 - 1.5) ≈ 0.84. With pull 0.5 the sample x becomes mix(10, 40, 0.42) ≈ 22.7.
        // Where the bands overlap, the larger weight wins and its side sets the direction.
        return new RuntimeShader("\n        uniform shader content;\n        uniform float2 size;\n        uniform float edge;\n        uniform float pull;\n        uniform float lift;\n        uniform float chroma;\n        uniform float smear;\n        uniform float leftOn;\n        uniform float rightOn;\n\n        half4 main(float2 p) {\n            float w = size.x;\n            float tl = (1.0 - clamp(p.x / edge, 0.0, 1.0)) * leftOn;\n            float tr = (1.0 - clamp((w - p.x) / edge, 0.0, 1.0)) * rightOn;\n            float t = max(tl, tr);\n            if (t <= 0.0) { return content.eval(p); }\n            float dir = tl > tr ? 1.0 : -1.0;\n            float k = t * t * (3.0 - 2.0 * t);\n            float inner = dir > 0.0 ? edge : w - edge;\n            float2 q = float2(mix(p.x, inner, k * pull), 0.0);\n            float cy = size.y * 0.5;\n            q.y = cy + (p.y - cy) / (1.0 + lift * k);\n            float ca = chroma * k * dir;\n            float bl = smear * k;\n            half4 acc = half4(0.0);\n            for (int i = -1; i <= 1; i++) {\n                acc += content.eval(q + float2(float(i) * bl * 0.75, 0.0));\n            }\n            acc *= 0.333333;\n            // Only a breath of colour at the glass's edge: a fifth of what a true split would give.\n            acc.r = mix(acc.r, content.eval(q + float2(ca, 0.0)).r, 0.2);\n            acc.b = mix(acc.b, content.eval(q - float2(ca, 0.0)).b, 0.2);\n            acc.rgb += half3(0.05 * k * k) * acc.a;\n            return acc;\n        }\n    ");
    }

    /**
     * Fixes the Gaussian width of the oil shader's ring light, centred at radius 0.8, at 0.45.
     */
    public static void setRingSpread(RuntimeShader shader) {
        shader.setFloatUniform("ringSpread", 0.45F);
    }

    /**
     * Scales the key panel and the quarter-strength fill panel in the studio lighting that
     * reflections pick up.
     */
    public static void setSoftbox(RuntimeShader shader, float value) {
        shader.setFloatUniform("softbox", value);
    }

    public static void setLight(RuntimeShader shader, float x, float y) {
        shader.setFloatUniform("light", x, y);
    }

    /**
     * The left band's weight is multiplied by this value, so 0 disables it and 1 gives the full
     * ramp; setRightOn does the same for the right band.
     */
    public static void setLeftOn(RuntimeShader shader, float value) {
        shader.setFloatUniform("leftOn", value);
    }

    public static void setRightOn(RuntimeShader shader, float value) {
        shader.setFloatUniform("rightOn", value);
    }

    /**
     * Brightness of the far-field term that grows with reflection angle; the ball branch subtracts
     * it back out.
     */
    public static void setWalls(RuntimeShader shader, float value) {
        shader.setFloatUniform("walls", value);
    }

    public static void setSurfaceSize(RuntimeShader shader, float width, float height) {
        shader.setFloatUniform("size", width, height);
    }

    public static void setRingLight(RuntimeShader shader, float value) {
        shader.setFloatUniform("ringLight", value);
    }

    public static void setSilver(RuntimeShader shader, float value) {
        shader.setFloatUniform("silver", value);
    }

    /**
     * Width in pixels of each glass band; the weight ramps from 1 at the border to 0 this far in.
     */
    public static void setEdge(RuntimeShader shader, float value) {
        shader.setFloatUniform("edge", value);
    }

    /** The layer's size in pixels, as the glass press effect's float2 "resolution". */
    public static void setResolution(RuntimeShader shader, float width, float height) {
        shader.setFloatUniform("resolution", width, height);
    }
}
