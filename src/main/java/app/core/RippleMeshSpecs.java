/*
 * Defines two Android MeshSpecification layouts for animated ripple discs. Each disc is a quad
 * that the vertex shader moves from origin to goal as the uniform t advances, with sizes scaled by
 * the uniform unit. FULL_SPEC and SIMPLE_SPEC each wrap one of the two factory methods. An
 * instance pairs a caller-supplied ripple list with an opaque white paint. Both layouts share the
 * same motion code and differ only in the from/to color attributes and in what the fragment shader
 * writes.
 */
package app.core;

import android.graphics.MeshSpecification;
import android.graphics.Paint;

import java.util.ArrayList;

/**
 * 涟漪网格规范：带 from/to 颜色插值的完整规范（36 字节/顶点）与不带颜色的简化规范（28 字节/顶点）；2 个 uniform。
 */
public final class RippleMeshSpecs {

    public static final HilbertMeshBuilder Companion = new HilbertMeshBuilder();

    public static final LazyValue FULL_SPEC;

    public static final LazyValue SIMPLE_SPEC;

    /** 波纹列表 */
    public final ArrayList ripples;
    /** 白色画笔 */
    public final Paint paint;

    static {
        // Each LazyValue receives a factory method reference, not an already built specification.
        FULL_SPEC = new LazyValue(RippleMeshSpecs::createFullSpecification);
        SIMPLE_SPEC = new LazyValue(RippleMeshSpecs::createSimpleSpecification);
    }

    /**
     * The list reference is kept as passed, so later changes the caller makes to it show through
     * this field.
     */
    public RippleMeshSpecs(ArrayList ripples) {
        this.ripples = ripples;
        Paint paint = new Paint();
        // -1 is the ARGB int 0xFFFFFFFF, which is opaque white.
        paint.setColor(-1);
        this.paint = paint;
    }

    /** 带颜色过渡的规范：顶点携带 from/to 颜色，片元按插值后的 tint 着色 */
    public static final MeshSpecification createFullSpecification() {
        // The stride is 36 bytes: three 8-byte float2 attributes at 0, 8 and 16, then three 4-byte
        // ubyte4 attributes at 24, 28 and 32. Progress is eased with smoothstep. With delay 0 and
        // t 0.2538, u is 0.27 / 0.54 = 0.5, so e is 0.5 and lift is 1: the disc is halfway along,
        // bowed sideways by the perpendicular term, and shrunk to 0.62 of its radius. At e 0 or 1,
        // lift is 0 and both effects vanish. The tint blends from into to by e.
        return MeshSpecification.make(new MeshSpecification.Attribute[]{
                        new MeshSpecification.Attribute(MeshSpecification.TYPE_FLOAT2, 0, "origin"),
                        new MeshSpecification.Attribute(MeshSpecification.TYPE_FLOAT2, 8, "goal"),
                        new MeshSpecification.Attribute(MeshSpecification.TYPE_FLOAT2, 16, "radii"),
                        new MeshSpecification.Attribute(MeshSpecification.TYPE_UBYTE4, 24, "extra"),
                        new MeshSpecification.Attribute(MeshSpecification.TYPE_UBYTE4, 28, "from"),
                        new MeshSpecification.Attribute(MeshSpecification.TYPE_UBYTE4, 32, "to")}, 36,
                new MeshSpecification.Varying[]{
                        new MeshSpecification.Varying(MeshSpecification.TYPE_FLOAT2, "local"),
                        new MeshSpecification.Varying(MeshSpecification.TYPE_FLOAT, "radius"),
                        new MeshSpecification.Varying(MeshSpecification.TYPE_FLOAT4, "tint")},
                "\n    uniform float t;\n    uniform float unit;\n\n    Varyings main(const Attributes a) {\n        Varyings v;\n        float delay = float(a.extra.z);\n        float seed = float(a.extra.w);\n        float u = clamp((t / 0.94 - delay * 0.46) / 0.54, 0.0, 1.0);\n        float e = u * u * (3.0 - 2.0 * u);\n        float lift = sin(3.14159 * e);\n        float2 way = a.goal - a.origin;\n        float2 c = mix(a.origin, a.goal, e) + float2(-way.y, way.x) * lift * (seed - 0.5) * 0.4;\n        c += float2(\n            sin(c.y / (62.0 * unit) + seed * 6.283 + t * 5.0),\n            cos(c.x / (54.0 * unit) + seed * 4.0 + t * 4.0)\n        ) * lift * 11.0 * unit;\n        float r = mix(a.radii.x, a.radii.y, e) * (1.0 - 0.38 * lift);\n        float reach = r + 1.25;\n        float2 corner = float2(a.extra.xy) * 2.0 - 1.0;\n        v.position = c + corner * reach;\n        v.local = corner * reach;\n        v.radius = r;\n        v.tint = mix(float4(a.from), float4(a.to), e);\n        return v;\n    }\n",
                "\n    float2 main(const Varyings v, out float4 color) {\n        float ink = 1.0 - smoothstep(v.radius - 0.75, v.radius + 0.75, length(v.local));\n        color = float4(v.tint.rgb * ink, ink);\n        return v.position;\n    }\n");
    }

    /** 不带颜色的规范：片元只输出覆盖度 */
    public static final MeshSpecification createSimpleSpecification() {
        // The stride is 28 bytes, which keeps the first four attributes at the same offsets as the
        // full layout, so the motion code runs unchanged. The quad half-size, reach, is r + 1.25.
        // That is wider than r + 0.75, where coverage falls to zero, so the soft edge is never cut
        // off. Coverage is 1 inside r - 0.75 and is written to all four channels.
        return MeshSpecification.make(new MeshSpecification.Attribute[]{
                        new MeshSpecification.Attribute(MeshSpecification.TYPE_FLOAT2, 0, "origin"),
                        new MeshSpecification.Attribute(MeshSpecification.TYPE_FLOAT2, 8, "goal"),
                        new MeshSpecification.Attribute(MeshSpecification.TYPE_FLOAT2, 16, "radii"),
                        new MeshSpecification.Attribute(MeshSpecification.TYPE_UBYTE4, 24, "extra")}, 28,
                new MeshSpecification.Varying[]{
                        new MeshSpecification.Varying(MeshSpecification.TYPE_FLOAT2, "local"),
                        new MeshSpecification.Varying(MeshSpecification.TYPE_FLOAT, "radius")},
                "\n    uniform float t;\n    uniform float unit;\n\n    Varyings main(const Attributes a) {\n        Varyings v;\n        float delay = float(a.extra.z);\n        float seed = float(a.extra.w);\n        float u = clamp((t / 0.94 - delay * 0.46) / 0.54, 0.0, 1.0);\n        float e = u * u * (3.0 - 2.0 * u);\n        float lift = sin(3.14159 * e);\n        float2 way = a.goal - a.origin;\n        float2 c = mix(a.origin, a.goal, e) + float2(-way.y, way.x) * lift * (seed - 0.5) * 0.4;\n        c += float2(\n            sin(c.y / (62.0 * unit) + seed * 6.283 + t * 5.0),\n            cos(c.x / (54.0 * unit) + seed * 4.0 + t * 4.0)\n        ) * lift * 11.0 * unit;\n        float r = mix(a.radii.x, a.radii.y, e) * (1.0 - 0.38 * lift);\n        float reach = r + 1.25;\n        float2 corner = float2(a.extra.xy) * 2.0 - 1.0;\n        v.position = c + corner * reach;\n        v.local = corner * reach;\n        v.radius = r;\n        return v;\n    }\n",
                "\n    float2 main(const Varyings v, out float4 color) {\n        float ink = 1.0 - smoothstep(v.radius - 0.75, v.radius + 0.75, length(v.local));\n        color = float4(ink);\n        return v.position;\n    }\n");
    }
}
