/*
 * Draws artwork images through per-style AGSL effects inside a composer. drawEffectLayer chooses
 * the image URL: the action's size-specific variant first, otherwise a non-empty cached file for
 * urlOverride. It then builds an ordered fallback list and takes one of four box paths: a plain
 * async image, an async image with a luminance colour matrix, a bitmap with a fixed grayscale
 * matrix below API 33, or drawEffect on API 33 and later. drawEffect takes one RuntimeShader per
 * style class from the static shaderCache, compiling it on first use. For ShapeStyle it also
 * builds a glyph atlas, and it wraps the bitmaps in clamped BitmapShaders for a canvas draw
 * function. Both methods read remembered values in a fixed order and register a restart block
 * before every return.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Matrix;
import android.graphics.RuntimeShader;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Build;

import app.aether.AetherApp;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;

/**
 * Every member is static: the shader cache, the AGSL sources, the two drawing methods and the
 * colour-matrix builder.
 */
public abstract class EffectPainter {
    /**
     * Maps a style's Kotlin class to its compiled RuntimeShader. drawEffect fills it lazily and
     * every call shares it, so all styles of one class reuse a single shader instance. Nothing in
     * this code removes entries.
     */
    public static final HashMap shaderCache = new HashMap<>();
    /**
     * Built once with saturation 1.12. Under createGrayscaleMatrix's formula this maps grey v to
     * 1.12·v − 15.36, so 128 stays 128 and 200 becomes about 208.6. drawEffectLayer's pre-API-33
     * path uses it for every non-None style.
     */
    public static final ColorMatrixFilter grayscaleMatrix = createGrayscaleMatrix(1.12f);

    // Shared AGSL prelude: uniforms, luma, hash noise, tone curve and grain.
    private static final String shaderSource =
        "\n"
        + "        uniform shader image;\n"
        + "        uniform float2 size;\n"
        + "        uniform float time;\n"
        + "        uniform float exposure;\n"
        + "        uniform float contrast;\n"
        + "        uniform float grain;\n"
        + "        uniform float develop;\n"
        + "\n"
        + "        float luma(half3 c) { return dot(float3(c), float3(0.2126, 0.7152, 0.0722)); }\n"
        + "\n"
        + "        float hash(float2 p) {\n"
        + "            float3 q = fract(float3(p.xyx) * 0.1031);\n"
        + "            q += dot(q, q.yzx + 33.33);\n"
        + "            return fract((q.x + q.y) * q.z);\n"
        + "        }\n"
        + "\n"
        + "        // Exposure, contrast around mid-grey, and the darkroom's arrival: at develop = 1 the print is\n"
        + "        // blown out to a high-key threshold, and settles into its tones as develop falls to 0.\n"
        + "        float tone(float l) {\n"
        + "            l = clamp(l * exposure * (1.0 + 1.6 * develop), 0.0, 1.0);\n"
        + "            l = clamp((l - 0.5) * contrast + 0.5, 0.0, 1.0);\n"
        + "            float key = smoothstep(0.28, 0.42, l);\n"
        + "            return mix(l, key, develop * 0.9);\n"
        + "        }\n"
        + "\n"
        + "        float grainAt(float2 p) {\n"
        + "            return hash(floor(p) + floor(time * 24.0) * 37.0) - 0.5;\n"
        + "        }\n"
        + "    \n";

    // Each cell is drawn with the glyph from the atlas whose index matches the cell's tone.
    private static final String shaderSource_ASCII =
        shaderSource
        + "        uniform shader glyphs;\n"
        + "        uniform float2 cell;\n"
        + "        uniform float2 glyphPx;\n"
        + "        uniform float glyphCount;\n"
        + "        uniform float floorLevel;\n"
        + "\n"
        + "        half4 main(float2 p) {\n"
        + "            float2 c = floor(p / cell);\n"
        + "            float2 centre = (c + 0.5) * cell;\n"
        + "            half4 src = image.eval(centre);\n"
        + "            float l = tone(luma(src.rgb));\n"
        + "            float gi = floor(l * (glyphCount - 1.0) + 0.5);\n"
        + "            float2 f = clamp((p - c * cell) / cell, 0.02, 0.98);\n"
        + "            float ink = float(glyphs.eval(float2((gi + f.x) * glyphPx.x, f.y * glyphPx.y)).a);\n"
        + "            // brighter cells draw brighter glyphs; the faintest still leave a trace on the black\n"
        + "            float v = ink * (0.45 + 0.55 * l) + floorLevel * l;\n"
        + "            v = clamp(v + grainAt(p) * grain * 0.08, 0.0, 1.0);\n"
        + "            return half4(half3(v), 1.0) * src.a;\n"
        + "        }\n"
        + "    ";

    // Halftone dots on a rotated grid; the dot radius grows with the cell's tone.
    private static final String shaderSource_PopArt =
        shaderSource
        + "        uniform float dotPx;\n"
        + "        uniform float angle;\n"
        + "\n"
        + "        half4 main(float2 p) {\n"
        + "            float s = sin(angle);\n"
        + "            float k = cos(angle);\n"
        + "            float2 r = float2(k * p.x - s * p.y, s * p.x + k * p.y);\n"
        + "            float2 cr = (floor(r / dotPx) + 0.5) * dotPx;\n"
        + "            float2 centre = float2(k * cr.x + s * cr.y, -s * cr.x + k * cr.y);\n"
        + "            half4 src = image.eval(centre);\n"
        + "            float l = tone(luma(src.rgb));\n"
        + "            float radius = sqrt(l) * dotPx * 0.66;\n"
        + "            float d = length(r - cr);\n"
        + "            float ink = smoothstep(radius + 0.75, radius - 0.75, d);\n"
        + "            ink = clamp(ink + grainAt(p) * grain * 0.1, 0.0, 1.0);\n"
        + "            return half4(half3(ink), 1.0) * src.a;\n"
        + "        }\n"
        + "    ";

    // Ordered 8x8 Bayer dithering over blocks of dotPx pixels.
    private static final String shaderSource_BlueNoise =
        shaderSource
        + "        uniform float dotPx;\n"
        + "\n"
        + "        float bayer2(float2 a) { a = floor(a); return fract(dot(a, float2(0.5, a.y * 0.75))); }\n"
        + "        float bayer4(float2 a) { return bayer2(0.5 * a) * 0.25 + bayer2(a); }\n"
        + "        float bayer8(float2 a) { return bayer4(0.5 * a) * 0.25 + bayer2(a); }\n"
        + "\n"
        + "        half4 main(float2 p) {\n"
        + "            float2 q = floor(p / dotPx);\n"
        + "            half4 src = image.eval((q + 0.5) * dotPx);\n"
        + "            float l = tone(luma(src.rgb));\n"
        + "            float on = step(bayer8(q) + 0.001, l);\n"
        + "            return half4(half3(on), 1.0) * src.a;\n"
        + "        }\n"
        + "    ";

    // Keeps the colours: exposure, develop blow-out and grain only.
    private static final String shaderSource_GenericFolding =
        shaderSource
        + "        half4 main(float2 p) {\n"
        + "            half4 c = image.eval(p);\n"
        + "            float3 rgb = clamp(float3(c.rgb) * exposure * (1.0 + 1.6 * develop), 0.0, 1.0);\n"
        + "            float key = smoothstep(0.28, 0.42, luma(half3(rgb)));\n"
        + "            rgb = mix(rgb, float3(key), develop * 0.9);\n"
        + "            rgb = clamp(rgb + grainAt(p) * grain * 0.18, 0.0, 1.0);\n"
        + "            return half4(half3(rgb), 1.0) * c.a;\n"
        + "        }\n"
        + "    ";

    // Grayscale tone curve with grain.
    private static final String shaderSource_WetPlate =
        shaderSource
        + "        half4 main(float2 p) {\n"
        + "            half4 c = image.eval(p);\n"
        + "            float l = tone(luma(c.rgb));\n"
        + "            l = clamp(l + grainAt(p) * grain * 0.22, 0.0, 1.0);\n"
        + "            return half4(half3(l), 1.0) * c.a;\n"
        + "        }\n"
        + "    ";

    /**
     * Draws the bitmap on a canvas through the AGSL shader of the layer style. Uses RuntimeShader, so it
     * needs API 33 or later.
     */
    public static final void drawEffect(BitmapHolder bitmapHolder, PlaybackMode layerStyle,
                                        Modifier2 modifier, ClickAction onClick, boolean animate,
                                        UiComposer composer, int changedFlags) {
        // changedFlags packs a three-bit slot per argument: bits 1–3 bitmapHolder, 4–6 layerStyle,
        // 7–9 modifier, 10–12 onClick, 13–15 animate. When the caller left a slot at zero, the
        // composer is asked and the slot gets 4 if changed or 2 if not. The slot's top bit (0x8
        // for bitmapHolder, 0x40 for layerStyle) selects changedInstance over changed.
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        composerImpl.startRestartGroup(-1451255787);
        int dirty;
        if ((changedFlags & 6) == 0) {
            dirty = (((changedFlags & 8) == 0 ? composerImpl.changed(bitmapHolder) : composerImpl.changedInstance(bitmapHolder)) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x30) == 0) {
            dirty |= ((changedFlags & 0x40) == 0 ? composerImpl.changed(layerStyle) : composerImpl.changedInstance(layerStyle)) ? 32 : 16;
        }
        if ((changedFlags & 0x180) == 0) {
            dirty |= composerImpl.changed(modifier) ? 256 : 128;
        }
        if ((changedFlags & 0xc00) == 0) {
            dirty |= composerImpl.changedInstance(onClick) ? 2048 : 1024;
        }
        if ((changedFlags & 0x6000) == 0) {
            dirty |= composerImpl.changed(animate) ? 16384 : 8192;
        }
        // 0x2493 keeps bit 0 plus the lowest bit of each slot. It equals 9362 only when every slot
        // has that bit set, as the value 2 (unchanged) does, and bit 0 is clear. Any other result
        // asks the composer to execute the body; otherwise it may skip to the group end.
        if (composerImpl.shouldExecute(dirty & 1, (dirty & 0x2493) != 9362)) {
            Context context = (Context) composerImpl.consume(AndroidLocals.localContext);
            float density = ((PixelConverter) composerImpl.consume(DensityLocals.localDensity)).density();
            // Keyed on the style's class, not the instance. Two instances of one class keep the
            // remembered shader; only a switch to another class looks the cache up again.
            boolean styleChanged = composerImpl.changed(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(layerStyle.getClass()));
            Object rememberedShader = composerImpl.rememberedValue();
            if (styleChanged || rememberedShader == EmptyValues.EMPTY) {
                HashMap cache = EffectPainter.shaderCache;
                kotlin.reflect.KClass key = kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(layerStyle.getClass());
                Object cached = cache.get(key);
                // The first use of a class compiles its AGSL source. Every later composition with
                // that class, from any caller, gets the same instance from shaderCache.
                if (cached == null) {
                    // The instanceof checks run before the equality test, so NoneStyle.INSTANCE
                    // gets the colour-keeping source and any other style falls through to the
                    // grayscale curve. The prelude's tone() scales luma by exposure·(1 +
                    // 1.6·develop), applies contrast around 0.5, then mixes toward
                    // smoothstep(0.28, 0.42, l) by develop·0.9. Example with exposure 1, contrast
                    // 1 and luma 0.3: develop 0 returns 0.3; develop 1 gives 0.78, key 1, result
                    // 0.978.
                    String agsl =
                        (layerStyle instanceof ShapeStyle) ? shaderSource_ASCII
                            : (layerStyle instanceof FoldStyle) ? shaderSource_PopArt
                            : (layerStyle instanceof BlurStyle) ? shaderSource_BlueNoise
                            : (layerStyle.equals(NoneStyle.INSTANCE)) ? shaderSource_GenericFolding
                            : shaderSource_WetPlate;
                    // grainAt hashes the pixel floor plus floor(time·24)·37, giving each pixel a
                    // value in [−0.5, 0.5) that changes with each step of floor(time·24). Each
                    // main scales it by grain and its own factor (0.08 ASCII, 0.1 PopArt, 0.18
                    // colour, 0.22 grayscale), then clamps.
                    RuntimeShader created = new RuntimeShader(agsl);
                    // In the BlueNoise source, a block of dotPx pixels shares one sample and
                    // lights up only when its tone is at least bayer8(block index) + 0.001. The
                    // offset keeps a tone of 0 dark even where the Bayer threshold is 0.
                    cache.put(key, created);
                    cached = created;
                }
                rememberedShader = (RuntimeShader) cached;
                composerImpl.updateRememberedValue(rememberedShader);
            }
            // The PopArt source rotates each pixel by angle, snaps it to the centre of its dotPx
            // cell, and rotates that centre back to sample the image. The dot radius is
            // sqrt(tone)·dotPx·0.66, so tone 0.25 with dotPx 10 gives 3.3 px. smoothstep over
            // radius ± 0.75 softens the edge across 1.5 px.
            RuntimeShader shader = (RuntimeShader) rememberedShader;
            // Only ShapeStyle needs the glyph atlas. The remembered params are recomputed only
            // when the style moves into or out of ShapeStyle, not on every style change.
            boolean isShape = layerStyle instanceof ShapeStyle;
            boolean shapeChanged = composerImpl.changed(isShape);
            Object rememberedParams = composerImpl.rememberedValue();
            if (shapeChanged || rememberedParams == EmptyValues.EMPTY) {
                if (isShape) {
                    ShapeParams ramp;
                    // Holding the Companion lock across the lookup, the build and the put lets
                    // only one thread at a time run this block. The cache key carries the glyph
                    // count, the full candidate ramp and both numeric arguments given to
                    // ShapeParamsFactory.create, so changing any of them needs the same change in
                    // both key literals.
                    synchronized (ShapeParams.Companion) {
                        ramp = (ShapeParams) ShapeParams.CACHE.get("ramp|18| .`',:;-~_^\"=+*<>!?|/\\()[]{}1ilrcxzvunjtfosaekhdbpqwmgyXZUJCLQ0OYEKHDBPRAMW#%&$@|24|40");
                        if (ramp == null) {
                            // Glyph atlas: from the 80-character ramp keep up to 18 glyphs whose ink levels lie
                            // closest to evenly spaced steps up to the densest glyph.
                            Typeface typeface = ShapeParamsFactory.typeface(context, false);
                            int capacity = Capacity.forMap(80);
                            // The LinkedHashSet keeps the ramp's order and drops any repeated
                            // character, so the candidate string holds each character once.
                            Collection collection = new LinkedHashSet<>(capacity);
                            for (int index = 0; index < 80; index++) {
                                collection.add(" .`',:;-~_^\"=+*<>!?|/\\()[]{}1ilrcxzvunjtfosaekhdbpqwmgyXZUJCLQ0OYEKHDBPRAMW#%&$@"
                                        .charAt(index));
                            }
                            // candidates pairs each character with the inkLevels entry at the same
                            // index. That is why the index range 0..lastIndex is sorted here and
                            // later used to look up both.
                            ShapeParams candidates = ShapeParamsFactory.create(typeface, ListUtils.joinToString((Iterable) collection, "", null, null, null, 62), 24, 40);
                            String characters = candidates.characters;
                            Object emptyRange = kotlin.ranges.IntRange.Companion.getEMPTY();
                            int lastIndex = characters.length() - 1;
                            // Sorted with the comparator's first mode. This order settles ties
                            // below, because the nearest-glyph search keeps the earlier of two
                            // equally close glyphs.
                            Iterable byInk = ListUtils.sortedWith(new kotlin.ranges.IntRange(0, lastIndex), new InkComparator(candidates, (byte) 0));
                            float[] inkLevels = candidates.inkLevels;
                            Float maxInk;
                            // Takes the maximum over inkLevels; an empty array leaves maxInk null.
                            if (inkLevels.length == 0) {
                                maxInk = null;
                            } else {
                                float max = inkLevels[0];
                                int last = inkLevels.length - 1;
                                if (1 <= last) {
                                    int position = 1;
                                    while (true) {
                                        max = Math.max(max, inkLevels[position]);
                                        if (position == last) {
                                            break;
                                        }
                                        position++;
                                    }
                                }
                                maxInk = max;
                            }
                            // peak falls back to 1 when there is no glyph or the densest ink is
                            // not above 0 (zero, negative and NaN all fail the > 0 test), so the
                            // targets below still spread over a range.
                            float peak;
                            if (maxInk != null) {
                                if (!(maxInk.floatValue() > 0.0F)) {
                                    maxInk = null;
                                }
                                if (maxInk != null) {
                                    peak = maxInk;
                                } else {
                                    peak = 1.0F;
                                }
                            } else {
                                peak = 1.0F;
                            }
                            ArrayList picked = new ArrayList<>();
                            // Eighteen evenly spaced targets run from 0 to peak; with peak 0.6,
                            // step 1 targets about 0.0353 and step 17 targets 0.6. Each step picks
                            // the glyph with the closest ink. A glyph already picked is not added
                            // again, so the ramp holds fewer than 18 glyphs whenever two targets
                            // share the same nearest glyph.
                            for (int step = 0; step < 18; step++) {
                                float target = step * peak / 17.0F;
                                Iterator iterator = byInk.iterator();
                                Object nearest;
                                if (!iterator.hasNext()) {
                                    nearest = null;
                                } else {
                                    nearest = iterator.next();
                                    if (iterator.hasNext()) {
                                        int nearestIndex = ((Number) nearest).intValue();
                                        float distance = Math.abs(candidates.inkLevels[nearestIndex] - target);
                                        do {
                                            Object next = iterator.next();
                                            int nextIndex = ((Number) next).intValue();
                                            float nextDistance = Math.abs(candidates.inkLevels[nextIndex] - target);
                                            // The test is strictly greater, so on an equal
                                            // distance the glyph earlier in byInk order stays.
                                            if (Float.compare(distance, nextDistance) > 0) {
                                                distance = nextDistance;
                                                nearest = next;
                                            }
                                        } while (iterator.hasNext());
                                    }
                                }
                                Integer index = (Integer) nearest;
                                // nearest is null only when byInk is empty, which happens when
                                // candidates has no characters.
                                if (index != null && !picked.contains(index)) {
                                    picked.add(index);
                                }
                            }
                            // Re-sorted with the comparator's second mode before joining, so the
                            // atlas order follows that comparator rather than the target order.
                            Iterable ordered = ListUtils.sortedWith(picked, new InkComparator(candidates, (byte) 1));
                            int size = ListUtils.sizeOrDefault(ordered, 10);
                            ArrayList glyphChars = new ArrayList<>(size);
                            for (Number number : (Iterable<Number>) ordered) {
                                int charIndex = number.intValue();
                                glyphChars.add(Character.valueOf(candidates.characters.charAt(charIndex)));
                            }
                            String rampChars = ListUtils.joinToString(glyphChars, "", null, null, null, 62);
                            // The atlas is rebuilt from the picked characters alone, with the same
                            // typeface and numeric arguments. The ASCII source reads glyph i
                            // between x = i·glyphPx.x and (i + 1)·glyphPx.x, so the atlas must lay
                            // glyphs side by side in ramp order.
                            ramp = ShapeParamsFactory.create(ShapeParamsFactory.typeface(context, false), rampChars, 24, 40);
                            ShapeParams.CACHE.put("ramp|18| .`',:;-~_^\"=+*<>!?|/\\()[]{}1ilrcxzvunjtfosaekhdbpqwmgyXZUJCLQ0OYEKHDBPRAMW#%&$@|24|40",
                                    ramp);
                        }
                    }
                    rememberedParams = ramp;
                } else {
                    rememberedParams = null;
                }
                composerImpl.updateRememberedValue(rememberedParams);
            }
            ShapeParams params = (ShapeParams) rememberedParams;
            boolean paramsChanged = composerImpl.changed(params);
            Object rememberedGlyphs = composerImpl.rememberedValue();
            if (paramsChanged || rememberedGlyphs == EmptyValues.EMPTY) {
                if (params != null) {
                    Bitmap atlas = params.bitmap;
                    Shader.TileMode mode = Shader.TileMode.CLAMP;
                    // The ASCII source samples this atlas at ((gi + f.x)·glyphPx.x,
                    // f.y·glyphPx.y), with gi = round(tone·(glyphCount − 1)). f is the position
                    // within the cell, clamped to 0.02–0.98 to keep samples 2% inside the slot's
                    // borders. With 18 glyphs, a tone of 0.5 gives gi = floor(8.5 + 0.5) = 9. Only
                    // the atlas alpha is read, as ink.
                    rememberedGlyphs = new BitmapShader(atlas, mode, mode);
                } else {
                    // Non-shape styles have no atlas. Null is still remembered so the slot
                    // sequence is the same on every run.
                    rememberedGlyphs = null;
                }
                composerImpl.updateRememberedValue(rememberedGlyphs);
            }
            BitmapShader glyphs = (BitmapShader) rememberedGlyphs;
            // holderFlags is bitmapHolder's slot. The source shader is rebuilt when that slot
            // reads 4 (changed), or when the instance-comparison bit 8 is set and the composer
            // reports the holder changed.
            int holderFlags = dirty & 0xe;
            int holderChanged = holderFlags != 4 && ((dirty & 8) == 0 || !composerImpl.changed(bitmapHolder)) ? 0 : 1;
            Object rememberedSource = composerImpl.rememberedValue();
            if (holderChanged != 0 || rememberedSource == EmptyValues.EMPTY) {
                Bitmap bitmap = EffectHelpers.bitmapOf(bitmapHolder);
                Shader.TileMode mode = Shader.TileMode.CLAMP;
                // The shaders sample at cell or dot centres, which can fall outside the bitmap for
                // partial cells at the edges or for rotated PopArt centres. CLAMP returns the edge
                // pixel there.
                rememberedSource = new BitmapShader(bitmap, mode, mode);
                composerImpl.updateRememberedValue(rememberedSource);
            }
            BitmapShader source = (BitmapShader) rememberedSource;
            Object rememberedState = composerImpl.rememberedValue();
            EmptyMarker empty = EmptyValues.EMPTY;
            // A remembered float cell starting at 0.0, handed to both the animation task and the
            // draw function.
            FloatCell armsAt = (FloatCell) (rememberedState == empty ? FloatStates.create(0.0F, composerImpl) : rememberedState);
            // The two replaceable groups have different keys. Turning animate on or off swaps the
            // task slot in or out without shifting the matrix and draw-function values that
            // follow.
            if (animate) {
                composerImpl.startReplaceableGroup(-1219371580);
                kotlin.Unit effectKey = kotlin.Unit.INSTANCE;
                Object task = composerImpl.rememberedValue();
                if (task == empty) {
                    // The task is created once and remembered. The effect key is Unit, a constant,
                    // so the key alone never asks for a relaunch.
                    task = new DatabaseWriteTask(armsAt, null);
                    composerImpl.updateRememberedValue(task);
                }
                MathUtils.launchedEffect(composerImpl, task, effectKey);
                composerImpl.endGroup(false);
            } else {
                composerImpl.startReplaceableGroup(-1218747891);
                composerImpl.endGroup(false);
            }
            // One Matrix is created per call site, kept for the life of the slot, and handed to
            // the draw function. It is never replaced here, so anything set on it carries over
            // between draws.
            Object rememberedMatrix = composerImpl.rememberedValue();
            if (rememberedMatrix == empty) {
                rememberedMatrix = new Matrix();
                composerImpl.updateRememberedValue(rememberedMatrix);
            }
            Matrix shaderMatrix = (Matrix) rememberedMatrix;
            Modifier2 modifier2 = Modifiers.background(modifier, Color2.CANVAS_BACKGROUND, AnimationUtils.DEFAULT);
            boolean sourceChanged = composerImpl.changedInstance(source);
            // The draw function is rebuilt when any captured input changes: bitmapHolder, the
            // source shader, the matrix, the RuntimeShader, onClick (slot reads 4, i.e. 2048),
            // layerStyle (slot reads 4 or instance change), params, density or the atlas shader.
            // Non-short-circuit | runs every changed call on every pass, so the composer sees the
            // same sequence of calls.
            boolean invalid = (holderFlags == 4 || (dirty & 8) != 0 && composerImpl.changedInstance(bitmapHolder))
                | sourceChanged
                | composerImpl.changedInstance(shaderMatrix)
                | composerImpl.changedInstance(shader)
                | (dirty & 0x1c00) == 2048
                | ((dirty & 0x70) == 32 || (dirty & 0x40) != 0 && composerImpl.changedInstance(layerStyle))
                | composerImpl.changedInstance(params)
                | composerImpl.changed(density)
                | composerImpl.changedInstance(glyphs);
            Object function = composerImpl.rememberedValue();
            if (invalid || function == empty) {
                HighlightsShaderEffectFunction created = new HighlightsShaderEffectFunction(
                        source, bitmapHolder, shaderMatrix, shader,
                        onClick, layerStyle, params, density, glyphs, armsAt);
                composerImpl.updateRememberedValue(created);
                function = created;
            }
            // The remembered function becomes the canvas's draw callback, drawn over the
            // CANVAS_BACKGROUND modifier.
            EffectHelpers.canvas(modifier2, (ValueAction) function, composerImpl, 0);
        }
        else {
            // Every slot reported unchanged and the composer allowed skipping, so all remembered
            // values stay as they are.
            composerImpl.skipToGroupEnd();
        }
        RestartScope endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup != null) {
            // The restart block holds every argument and changedFlags as received, so a restart
            // re-runs this layer with the same inputs.
            endRestartGroup.block = new LayerRecompose(bitmapHolder, layerStyle, modifier, onClick, animate, changedFlags);
        }
    }

    /**
     * Shows the action's image for the given size. When the action has no URL for that size, the cached
     * file of urlOverride is used. Styles other than NoneStyle, or a set click action, route the image
     * through drawEffect on API 33+ and through a grayscale filter below it.
     */
    public static final void drawEffectLayer(ArtworkSource action, PlaybackMode layerStyle,
                                             Modifier2 modifier, int alphaInt, ClickAction onClick,
                                             boolean animate,
                                             String urlOverride, ScaleMode painterFactory,
                                             UiComposer composer, int changedFlags, int defaultFlags) {
        // The node setters, rect shape, node factory and alignment are hoisted because all the
        // box-emitting branches below use the same set.
        NodeSetter setModifier = ImageUtils.TYPE_24;
        NodeSetter setCompositeKeyHash = ImageUtils.TYPE_27;
        NodeSetter setLocalScope = ImageUtils.TYPE_25;
        NodeSetter setMeasurePolicy = ImageUtils.TYPE_26;
        RectShape shape = AnimationUtils.DEFAULT;
        NodeFactory nodeFactory = ComposeViewNode.factory;
        Transform alignment = Alignments.DEFAULT;
        EmptyMarker empty = EmptyValues.EMPTY;
        UiComposerImpl composerImpl = (UiComposerImpl) composer;
        // Slots follow drawEffect's scheme: bits 1–3 action, 4–6 layerStyle, 7–9 modifier, 10–12
        // alphaInt, 13–15 onClick, 16–18 animate, 22–24 urlOverride. defaultFlags marks arguments
        // the caller omitted: 0x10 onClick, 0x20 animate, 0x80 urlOverride.
        composerImpl.startRestartGroup(-1789630169);
        int dirty;
        if ((changedFlags & 6) == 0) {
            dirty = (composerImpl.changedInstance(action) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        int dirty1 = (changedFlags & 0x30) == 0
                ? dirty | (((changedFlags & 0x40) == 0 ? composerImpl.changed(layerStyle) : composerImpl.changedInstance(layerStyle)) ? 32 : 16)
                : dirty;
        int dirty2 = (changedFlags & 0x180) == 0 ? dirty1 | (composerImpl.changed(modifier) ? 256 : 128) : dirty1;
        if ((changedFlags & 0xc00) == 0) {
            dirty2 |= composerImpl.changed(alphaInt) ? 2048 : 1024;
        }
        int onClickDefault = defaultFlags & 0x10;
        // An omitted argument gets both low bits of its slot set (0x6000, 0x30000), which the skip
        // test treats like an unchanged value.
        if (onClickDefault != 0) {
            dirty2 |= 0x6000;
        }
        else if ((changedFlags & 0x6000) == 0) {
            dirty2 |= composerImpl.changedInstance(onClick) ? 16384 : 8192;
        }
        int animateDefault = defaultFlags & 0x20;
        if (animateDefault != 0) {
            dirty2 |= 0x30000;
        }
        else if ((changedFlags & 0x30000) == 0) {
            dirty2 |= composerImpl.changed(animate) ? 131072 : 65536;
        }
        // 0x180000 (bits 19–21) and later 0x6000000 (bits 25–27) are always set, so those slots
        // never count as changed. An omitted urlOverride adds 0xc00000 in the same way.
        int dirty3 = dirty2 | 0x180000;
        int urlDefault = defaultFlags & 0x80;
        String url;
        if (urlDefault != 0) {
            dirty3 = dirty2 | 0xd80000;
            url = urlOverride;
        }
        else if ((changedFlags & 0xc00000) == 0) {
            url = urlOverride;
            dirty3 |= composerImpl.changed(urlOverride) ? 8388608 : 4194304;
        }
        else {
            url = urlOverride;
        }
        int flags = dirty3 | 0x6000000;
        RestartScope endRestartGroup;
        EffectFunction block;
        ClickAction clickAction;
        ScaleMode scaleMode;
        layer: {
            // The same skip test as in drawEffect, over nine slots. 0x2492493 keeps bit 0 and each
            // slot's lowest bit, and 38347922 (0x2492492) is the all-unchanged pattern.
            if (composerImpl.shouldExecute(flags & 1, (flags & 0x2492493) != 38347922)) {
                ColorMatrixFilter noFilter = null;
                // Defaults apply only when the body runs: an omitted onClick becomes null, animate
                // false and urlOverride null. The skip path below keeps the raw arguments.
                clickAction = onClickDefault != 0 ? null : onClick;
                if (animateDefault != 0) {
                    animate = false;
                }
                if (urlDefault != 0) {
                    url = null;
                }
                ScaleMode enabled = AppTheme.DEFAULT_SCALE;
                // gradientOverride is the action's URL for alphaInt. Whenever it is non-null, it
                // wins over the cached file.
                String gradientOverride = action.urlForSize(alphaInt);
                // True when urlOverride's slot reads 4 (0x800000), meaning the caller's URL
                // changed.
                int urlChanged = (flags & 0x1c00000) == 8388608 ? 1 : 0;
                Object rememberedUrl = composerImpl.rememberedValue();
                // The file system is checked only on the first run or when urlOverride changes,
                // not on every recomposition. A file that appears in between is noticed only at
                // the next such check.
                if (urlChanged != 0 || rememberedUrl == empty) {
                    // Resolve the override to the URI of its non-empty cached file, if there is one.
                    if (url != null) {
                        AppBinding appRef = (AppBinding) ImageUtils.Companion.getSharedInstance();
                        if (appRef != null) {
                            File file = AetherApp.fileFor((AetherApp) appRef.app, url);
                            if (file != null) {
                                // A missing path, a directory or a zero-length file all count as
                                // having no cached copy.
                                if (!file.isFile() || file.length() <= 0L) {
                                    file = null;
                                }
                                if (file != null) {
                                    URI uri = file.toURI();
                                    if (uri != null) {
                                        rememberedUrl = uri.toString();
                                    } else {
                                        rememberedUrl = null;
                                    }
                                } else {
                                    rememberedUrl = null;
                                }
                            } else {
                                rememberedUrl = null;
                            }
                        } else {
                            rememberedUrl = null;
                        }
                    } else {
                        rememberedUrl = null;
                    }
                    composerImpl.updateRememberedValue(rememberedUrl);
                }
                String resolvedUrl = (String) rememberedUrl;
                String backgroundSource;
                if (gradientOverride == null) {
                    backgroundSource = resolvedUrl;
                } else {
                    backgroundSource = gradientOverride;
                }
                // The fallbacks depend on the action, the chosen variant and the cached URI; |
                // keeps all three changed calls running.
                boolean stopsChanged = composerImpl.changed(action) | composerImpl.changed(gradientOverride) | composerImpl.changed(resolvedUrl);
                Object rememberedStops = composerImpl.rememberedValue();
                if (stopsChanged || rememberedStops == empty) {
                    // Fallback URLs: the action's other variants from last to first, then the cached file.
                    MutableListBuilder fallbacks = ListUtils.newBuilder();
                    if (gradientOverride != null) {
                        List variants = action.items;
                        // Walks the list from its end through the delegate's hasPrevious and
                        // previous. The main URL and repeats are dropped via contains, so each URL
                        // appears at most once.
                        Iterator iterator = new ReversedListView(variants).iterator();
                        while (true) {
                            ReversedIterator reversed = (ReversedIterator) iterator;
                            if (!((ListIterator) reversed.delegate).hasPrevious()) {
                                break;
                            }
                            ArtworkImage variant = (ArtworkImage) ((ListIterator) reversed.delegate).previous();
                            if (!Equality.areEqual(variant.url, gradientOverride) && !fallbacks.contains(variant.url)) {
                                fallbacks.add(variant.url);
                            }
                        }
                    }
                    if (resolvedUrl != null && !resolvedUrl.equals(backgroundSource) && !fallbacks.contains(resolvedUrl)) {
                        fallbacks.add(resolvedUrl);
                    }
                    rememberedStops = ListUtils.build(fallbacks);
                    composerImpl.updateRememberedValue(rememberedStops);
                }
                List gradientStops = (List) rememberedStops;
                // With no URL at all, control goes to the plain branch below, which emits an empty
                // box.
                if (backgroundSource != null) {
                    NoneStyle none = NoneStyle.INSTANCE;
                    // The effect paths run only for a styled image or a clickable one. NoneStyle
                    // without a click action falls to the plain async image.
                    if (!layerStyle.equals(none) || clickAction != null) {
                        composerImpl.startReplaceableGroup(-1441771909);
                        composerImpl.endGroup(false);
                        // A ColorStyle without a click action takes the colour-matrix path when
                        // alphaInt is at most 240 or its intensity is exactly 0. The matrix comes
                        // from the style's saturation and is rebuilt on every run, not remembered.
                        if (layerStyle instanceof ColorStyle && (alphaInt <= 240 || ((ColorStyle) layerStyle).intensity == 0.0F) && clickAction == null) {
                            composerImpl.startReplaceableGroup(-1441542881);
                            Modifier2 modifier3 = Modifiers.background(modifier, Color2.LAYER_BACKGROUND, shape);
                            MeasurePolicy measurePolicy = BoxLayouts.boxMeasurePolicy(alignment, false);
                            int hashCompoundKeyHash = Long.hashCode(composerImpl.compoundKeyHash);
                            ComposeSlot currentCompositionLocalScope = composerImpl.currentCompositionLocalScope();
                            Modifier2 modifierMaterialize = BitmapDecoder.materialize(composerImpl, modifier3);
                            // Node emission either creates a node while inserting or reuses the
                            // existing one. It then pushes measure policy, local scope, key hash
                            // and modifier, an order shared by all four box branches.
                            composerImpl.startReusableNode();
                            if (composerImpl.inserting) {
                                composerImpl.createNode(nodeFactory);
                            } else {
                                composerImpl.useNode();
                            }
                            SharedHelpers.sendIfChanged(composerImpl, setMeasurePolicy, measurePolicy);
                            SharedHelpers.sendIfChanged(composerImpl, setLocalScope, currentCompositionLocalScope);
                            SharedHelpers.sendIfChanged(composerImpl, setCompositeKeyHash, hashCompoundKeyHash);
                            SharedHelpers.sendUnit(composerImpl);
                            SharedHelpers.sendIfChanged(composerImpl, setModifier, modifierMaterialize);
                            // The packed flags move alphaInt's change bits from bits 10–12 here to
                            // the callee's second slot, bits 4–6.
                            EffectHelpers.asyncImage(
                                backgroundSource, alphaInt, Padding.FILL_SIZE,
                                createGrayscaleMatrix(((ColorStyle) layerStyle).saturation),
                                null, false, 0, enabled, gradientStops, composerImpl,
                                flags >> 6 & 0x70 | 0x180 | flags << 3 & 0x1c00000 | flags & 0xe000000,
                                112
                            );
                            // The first end closes the node; the second closes the replaceable
                            // group opened for this branch.
                            composerImpl.endGroup(true);
                            composerImpl.endGroup(false);
                            // Every exit from the body registers a restart block before returning;
                            // these early exits keep no painterFactory, so the re-run passes none.
                            endRestartGroup = composerImpl.endRestartGroup();
                            if (endRestartGroup != null) {
                                block = new LayerCellRecompose(action, layerStyle, modifier, alphaInt, clickAction, animate, url,
                                        null, changedFlags, defaultFlags);
                                endRestartGroup.block = block;
                                return;
                            }
                            return;
                        }
                        composerImpl.startReplaceableGroup(-1441269957);
                        composerImpl.endGroup(false);
                        // Loads the image for backgroundSource with the same fallbacks. When
                        // image() is null, both branches below emit the box without content.
                        ImageLoadState layerState =
                            EffectHelpers.rememberImageState(backgroundSource, alphaInt, false, null, gradientStops, composerImpl, flags >> 6 & 0x70, 12);
                        ClickAction imageErrorState = EffectHelpers.errorActionOf(layerState, composerImpl);
                        BitmapHolder image = layerState.image();
                        if (Build.VERSION.SDK_INT < 33) {
                            // No RuntimeShader before API 33: plain grayscale filter instead.
                            composerImpl.startReplaceableGroup(-1441039224);
                            // NoneStyle reaches this path only through a click action, and then no
                            // filter is applied. Every other style gets the fixed 1.12 grayscale
                            // matrix.
                            ColorMatrixFilter cm =
                                !layerStyle.equals(none) ? grayscaleMatrix : noFilter;
                            Modifier2 modifier4 = Modifiers.background(modifier, Color2.LAYER_BACKGROUND, shape);
                            MeasurePolicy measurePolicy2 = BoxLayouts.boxMeasurePolicy(alignment, false);
                            int hashCompoundKeyHash2 = Long.hashCode(composerImpl.compoundKeyHash);
                            ComposeSlot currentCompositionLocalScope2 = composerImpl.currentCompositionLocalScope();
                            Modifier2 modifierMaterialize2 = BitmapDecoder.materialize(composerImpl, modifier4);
                            composerImpl.startReusableNode();
                            if (composerImpl.inserting) {
                                composerImpl.createNode(nodeFactory);
                            } else {
                                composerImpl.useNode();
                            }
                            SharedHelpers.sendIfChanged(composerImpl, setMeasurePolicy, measurePolicy2);
                            SharedHelpers.sendIfChanged(composerImpl, setLocalScope, currentCompositionLocalScope2);
                            SharedHelpers.sendIfChanged(composerImpl, setCompositeKeyHash, hashCompoundKeyHash2);
                            SharedHelpers.sendUnit(composerImpl);
                            SharedHelpers.sendIfChanged(composerImpl, setModifier, modifierMaterialize2);
                            if (image != null) {
                                composerImpl.startReplaceableGroup(563386138);
                                FillModifier onLoadError = Padding.FILL_SIZE;
                                boolean errorChanged = composerImpl.changed(imageErrorState);
                                Object updater = composerImpl.rememberedValue();
                                // The error updater is remembered and rebuilt only when the error
                                // state changes.
                                if (errorChanged || updater == empty) {
                                    updater = new ScriptedAction(imageErrorState, (byte) 19);
                                    composerImpl.updateRememberedValue(updater);
                                }
                                SqlExecutor.showBitmap(
                                    image, LayerHelpers.graphicsLayer(onLoadError, (kotlin.jvm.functions.Function1) updater),
                                    enabled,
                                    cm, 3, composerImpl,
                                    flags >> 15 & 0x70 | 0xe000 & flags >> 12
                                );
                                composerImpl.endGroup(false);
                            } else {
                                composerImpl.startReplaceableGroup(563749396);
                                composerImpl.endGroup(false);
                            }
                            composerImpl.endGroup(true);
                            composerImpl.endGroup(false);
                            endRestartGroup = composerImpl.endRestartGroup();
                            if (endRestartGroup != null) {
                                block = new LayerCellRecompose(action, layerStyle, modifier, alphaInt, clickAction, animate, url,
                                        null, changedFlags, defaultFlags);
                                endRestartGroup.block = block;
                                return;
                            }
                            return;
                        }
                        composerImpl.startReplaceableGroup(-1440375173);
                        composerImpl.endGroup(false);
                        // The develop animation runs only when requested and ConstantsSkipped.LOCAL_ENABLED is false.
                        boolean animating;
                        // Reading LOCAL_ENABLED inside its own group keeps the two animate
                        // branches' slots apart.
                        if (animate) {
                            composerImpl.startReplaceableGroup(-1847577951);
                            animating = !(Boolean) composerImpl.consume(ConstantsSkipped.LOCAL_ENABLED);
                            composerImpl.endGroup(false);
                        } else {
                            composerImpl.startReplaceableGroup(-1440340396);
                            composerImpl.endGroup(false);
                            animating = false;
                        }
                        Modifier2 modifier2 = Modifiers.background(modifier, Color2.LAYER_BACKGROUND, shape);
                        MeasurePolicy measurePolicy3 = BoxLayouts.boxMeasurePolicy(alignment, false);
                        int hashCompoundKeyHash3 = Long.hashCode(composerImpl.compoundKeyHash);
                        ComposeSlot currentCompositionLocalScope3 = composerImpl.currentCompositionLocalScope();
                        Modifier2 modifierMaterialize3 = BitmapDecoder.materialize(composerImpl, modifier2);
                        composerImpl.startReusableNode();
                        if (composerImpl.inserting) {
                            composerImpl.createNode(nodeFactory);
                        } else {
                            composerImpl.useNode();
                        }
                        SharedHelpers.sendIfChanged(composerImpl, setMeasurePolicy, measurePolicy3);
                        SharedHelpers.sendIfChanged(composerImpl, setLocalScope, currentCompositionLocalScope3);
                        SharedHelpers.sendIfChanged(composerImpl, setCompositeKeyHash, hashCompoundKeyHash3);
                        SharedHelpers.sendUnit(composerImpl);
                        SharedHelpers.sendIfChanged(composerImpl, setModifier, modifierMaterialize3);
                        if (image != null) {
                            composerImpl.startReplaceableGroup(-940357257);
                            FillModifier modifier5 = Padding.FILL_SIZE;
                            // The content wrapper captures the error state, animating and the
                            // click action. It is rebuilt when any of them changes; onClick's slot
                            // reading 4 (16384) counts as changed.
                            boolean contentChanged = composerImpl.changed(imageErrorState) | composerImpl.changed(animating)
                                | (flags & 0xe000) == 16384;
                            Object updater2 = composerImpl.rememberedValue();
                            ClickAction effectClick;
                            if (!contentChanged && updater2 != empty) {
                                effectClick = clickAction;
                            } else {
                                updater2 = new ClickActionContent(imageErrorState, animating, effectClick = clickAction);
                                composerImpl.updateRememberedValue(updater2);
                            }
                            // layerStyle keeps bits 4–6 in both methods, and onClick's bits 13–15
                            // shift to drawEffect's bits 10–12. The other slots are left at 0, so
                            // drawEffect asks the composer for them itself.
                            drawEffect(
                                image, layerStyle, ThresholdFactory.withLayer(modifier5, (ValueAction) updater2), effectClick, animating,
                                composerImpl,
                                flags >> 3 & 0x1c00 | flags & 0x70
                            );
                            clickAction = effectClick;
                            composerImpl.endGroup(false);
                        } else {
                            composerImpl.startReplaceableGroup(-939978623);
                            composerImpl.endGroup(false);
                        }
                        // Closes the node. Unlike the other branches, this one leaves through
                        // break, so the shared restart code below records DEFAULT_SCALE as
                        // painterFactory.
                        composerImpl.endGroup(true);
                        scaleMode = enabled;
                        break layer;
                    }
                }
                // Plain path, reached when there is no URL or for NoneStyle without a click
                // action. The image, if any, is drawn with no colour filter.
                composerImpl.startReplaceableGroup(-1442016964);
                Modifier2 modifier7 = Modifiers.background(modifier, Color2.LAYER_BACKGROUND, shape);
                MeasurePolicy measurePolicy4 = BoxLayouts.boxMeasurePolicy(alignment, false);
                int hashCompoundKeyHash4 = Long.hashCode(composerImpl.compoundKeyHash);
                ComposeSlot currentCompositionLocalScope4 = composerImpl.currentCompositionLocalScope();
                Modifier2 modifierMaterialize4 = BitmapDecoder.materialize(composerImpl, modifier7);
                composerImpl.startReusableNode();
                if (composerImpl.inserting) {
                    composerImpl.createNode(nodeFactory);
                } else {
                    composerImpl.useNode();
                }
                SharedHelpers.sendIfChanged(composerImpl, setMeasurePolicy, measurePolicy4);
                SharedHelpers.sendIfChanged(composerImpl, setLocalScope, currentCompositionLocalScope4);
                SharedHelpers.sendIfChanged(composerImpl, setCompositeKeyHash, hashCompoundKeyHash4);
                SharedHelpers.sendUnit(composerImpl);
                SharedHelpers.sendIfChanged(composerImpl, setModifier, modifierMaterialize4);

                if (backgroundSource != null) {
                    composerImpl.startReplaceableGroup(-2092507946);
                    EffectHelpers.asyncImage(
                        backgroundSource, alphaInt, Padding.FILL_SIZE,
                        null, null, false, 0, enabled, gradientStops, composerImpl,
                        flags >> 6 & 0x70 | 0x180 | flags << 3 & 0x1c00000 | flags & 0xe000000,
                        120
                    );
                } else {
                    composerImpl.startReplaceableGroup(-443098500);
                }
                composerImpl.endGroup(false);
                composerImpl.endGroup(true);
                composerImpl.endGroup(false);
                // Like the other early exits, it registers the restart block with a null
                // painterFactory before returning.
                endRestartGroup = composerImpl.endRestartGroup();
                if (endRestartGroup != null) {
                    block = new LayerCellRecompose(action, layerStyle, modifier, alphaInt, clickAction, animate, url,
                            null, changedFlags, defaultFlags);
                    endRestartGroup.block = block;
                    return;
                }
                return;
            }
            // Skipped: nothing is emitted again. The restart block below keeps the caller's own
            // onClick and painterFactory instead of the defaulted values.
            composerImpl.skipToGroupEnd();
            clickAction = onClick;
            scaleMode = painterFactory;
        }
        endRestartGroup = composerImpl.endRestartGroup();
        if (endRestartGroup == null) {
            return;
        }
        // Shared exit for the drawEffect branch and the skip path; a null restart scope leaves
        // nothing to register.
        block = new LayerCellRecompose(action, layerStyle, modifier, alphaInt, clickAction, animate, url,
                scaleMode, changedFlags, defaultFlags);
        endRestartGroup.block = block;
    }

    // Luminance-weighted colour matrix; saturation 1 is plain grayscale, above 1 adds contrast around 128.
    public static final ColorMatrixFilter createGrayscaleMatrix(float saturation) {
        // Each output colour channel is s·(0.2126R + 0.7152G + 0.0722B) + 128(1 − s). The weights
        // sum to 1, so grey v maps to s·v + 128(1 − s). Example with s = 0.5: the offset is 64,
        // grey 200 becomes 164 and 0 becomes 64. Alpha passes through unchanged.
        float offset = 128f * (1f - saturation);
        float red = 0.2126f * saturation;
        float green = 0.7152f * saturation;
        float blue = 0.0722f * saturation;
        return new ColorMatrixFilter(new float[] {
            red, green, blue, 0f, offset,
            red, green, blue, 0f, offset,
            red, green, blue, 0f, offset,
            0f, 0f, 0f, 1f, 0f
        });
    }
}
