/*
 * Renders an animated logo by feeding one runtime shader with textures and time-driven uniforms.
 * The constructor prepares a glyph atlas shared through a locked cache, two layer textures (a mark
 * drawn offscreen and the word "Aether" in a script font) and one palette shader per layer. Each
 * draw picks a layer by elapsed time, evaluates that layer's curves at the time since its hold
 * start, writes the uniforms and draws a rect painted with the shader. The shader and the offsets
 * array are reused by every draw, so each call overwrites the uniforms set by the one before.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RuntimeShader;
import android.graphics.Shader;
import android.graphics.Typeface;

import app.aethermusic.R;

import java.util.HashMap;
import java.util.List;

public final class LogoRenderer {
    public final RuntimeShader shader;
    public final List layers;
    public final ShapeParams glyphAtlas;
    public final BitmapShader atlasShader;
    public final List layerShaders;
    /**
     * Scratch rect for the mark, rewritten on each draw before it is passed to setMarkRect.
     */
    public final float[] offsets;

    public LogoRenderer(Context context, float density) {
        this.shader = ShaderEffects.createOilShader();
        ShapeParams atlas;
        // Glyph atlases are shared through a cache keyed by charset and cell size.
        synchronized (ShapeParams.Companion) {
            HashMap cache = ShapeParams.CACHE;
            // The key repeats the charset and the arguments passed to create below, so a change to
            // those arguments must be mirrored in both key literals.
            atlas = (ShapeParams) cache.get("set| .'`,:;-_~^\"=+*<>!|/\\()[]{}#%@&$|true|48|80");
            if (atlas == null) {
                atlas = ShapeParamsFactory.create(ShapeParamsFactory.typeface(context, true), " .'`,:;-_~^\"=+*<>!|/\\()[]{}#%@&$", 48, 80);
                cache.put("set| .'`,:;-_~^\"=+*<>!|/\\()[]{}#%@&$|true|48|80", atlas);
            }
        }
        this.glyphAtlas = atlas;
        Shader.TileMode tileMode = Shader.TileMode.CLAMP;
        // CLAMP on both axes repeats edge pixels for samples outside the atlas rather than
        // wrapping to the opposite side.
        this.atlasShader = new BitmapShader(this.glyphAtlas.bitmap, tileMode, tileMode);
        ShaderLayer.Companion companion = ShaderLayer.Companion;
        ShaderLayer[] layerArray = new ShaderLayer[2];
        ButtonStyle buttonStyles = LogoStyles.mark;
        companion.getClass();
        buttonStyles.getClass();
        // The mark texture is square with side sizeFraction times 1080, rounded; a fraction of 0.5
        // gives 540 pixels.
        int size = CollectionUtils.roundToInt(buttonStyles.sizeFraction * 1080.0f);
        BitmapHolder source = ComposeUtils.newHolder(size, size, 0, 28);
        DrawScopeImpl queue = new DrawScopeImpl();
        FixedDensity converter = Preconditions.densityOf(density);
        DrawState direction = DrawState.Ltr;
        TrackWriter canvas = CanvasUtils.writerFor(source);
        float sizePx = size;
        // Packs the float width into the high 32 bits and the height into the low 32, the same
        // layout draw unpacks with >> 32 and & 0xffffffffL.
        long packedSize = (long) Float.floatToRawIntBits(sizePx) << 32 | Float.floatToRawIntBits(sizePx) & 0xffffffffL;
        // Temporarily point the draw context at the offscreen canvas, then restore it.
        DrawingContext drawContext = queue.drawParams;
        PixelConverter savedConverter = drawContext.density;
        DrawState savedDirection = drawContext.layoutDirection;
        Canvas savedCanvas = drawContext.getCanvas();
        long savedSize = drawContext.size;
        drawContext.density = converter;
        drawContext.layoutDirection = direction;
        drawContext.setCanvas(canvas.canvas);
        drawContext.size = packedSize;
        // Drawing happens between beginFrame and endFrame while the context points at the
        // offscreen canvas; the saved values are put back afterwards.
        canvas.beginFrame();
        Layouter.layout(queue, 1.25f);
        canvas.endFrame();
        drawContext.density = savedConverter;
        drawContext.layoutDirection = savedDirection;
        drawContext.setCanvas(savedCanvas);
        drawContext.size = savedSize;
        // Layer 0 is the mark and layer 1 the script word; draw relies on this order.
        layerArray[0] = companion.create(EffectHelpers.bitmapOf(source), buttonStyles);
        ButtonStyle scriptStyles = LogoStyles.script;
        scriptStyles.getClass();
        Typeface typeface = FontLoader.load(R.font.pinyon_script, context);
        Paint paint = new Paint(1);
        paint.setColor(-1);
        paint.setTypeface(typeface);
        // Text size is 0.62 of the script layer's scaled size; a fraction of 0.25 gives 0.25 ×
        // 1080 × 0.62 = 167.4.
        paint.setTextSize(scriptStyles.sizeFraction * 1080.0f * 0.62f);
        paint.setLetterSpacing(0.0f);
        paint.setTextAlign(Paint.Align.CENTER);
        float textWidth = paint.measureText("Aether");
        // Leaves margin around the word: 8 percent extra width and a height of 1.4 text sizes, so
        // a 500 wide word at size 100 gets a 540 × 140 bitmap.
        int width = CollectionUtils.roundToInt(1.08f * textWidth);
        int height = CollectionUtils.roundToInt(paint.getTextSize() * 1.4f);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.getClass();
        Canvas texCanvas = new Canvas(bitmap);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // With Align.CENTER, x is the word's centre; subtracting the mean of ascent (negative) and
        // descent centres it vertically, so ascent -80 and descent 20 put the baseline at height /
        // 2 + 30.
        texCanvas.drawText("Aether", width / 2.0f, (height / 2.0f) - ((metrics.ascent + metrics.descent) / 2.0f), paint);
        layerArray[1] = companion.create(bitmap, scriptStyles);
        this.layers = CollectionUtils.listOf(layerArray);
        // One palette shader per layer, both over the same glyph atlas, so layerShaders lines up
        // index for index with layers.
        ColorPaletteShader[] shaders = new ColorPaletteShader[2];
        ShapeParams atlas1 = this.glyphAtlas;
        shaders[0] = new ColorPaletteShader(atlas1);
        ShapeParams atlas2 = this.glyphAtlas;
        shaders[1] = new ColorPaletteShader(atlas2);
        this.layerShaders = CollectionUtils.listOf(shaders);
        this.offsets = new float[4];
    }

    /**
     * Expects drawScope.getSize() packed as float width and height; elapsedSeconds is absolute
     * time, and each layer's hold start is subtracted from it below.
     */
    public final void draw(DrawScope drawScope, float elapsedSeconds) {
        // The script layer takes over once its start time is reached.
        int index = elapsedSeconds >= LogoStyles.script.holdStart ? 1 : 0;
        // All three lists are read at the same index; layers and layerShaders hold the mark first
        // and the script second.
        ButtonStyle buttonStyles = (ButtonStyle) LogoStyles.styles.get(index);
        ShaderLayer persistentAtlas = (ShaderLayer) this.layers.get(index);
        ColorPaletteShader buttonStyle = (ColorPaletteShader) this.layerShaders.get(index);
        float holdStart = buttonStyles.holdStart;
        float cutover = buttonStyles.cutover;
        WaveParams transit = buttonStyles.wave;
        float baseSize = transit.baseSize;
        float cycleLength = transit.cycleLength;
        Envelope envelopeA = buttonStyles.envelope;
        float follow = envelopeA.follow;
        // Time since the chosen layer's hold start, negative before it; every curve below is
        // evaluated at this value.
        float localEllipse = elapsedSeconds - holdStart;
        float ellipseCompletion = envelopeA.completionCurve.evaluate(localEllipse);
        float ellipseProgress = envelopeA.progressCurve.evaluate(localEllipse);
        // Negative reveal values are clamped to 0 before scaling by revealGain.
        float baseReveal = Math.max(0.0f, envelopeA.revealCurve.evaluate(localEllipse)) * transit.revealGain;
        float baseOrbit = envelopeA.orbitCurve.evaluate(localEllipse);
        float glowGain = CanvasState.blend(envelopeA.glowBase, 2.0f, ellipseProgress, 2.0f);
        Vec4 scaleFrom = envelopeA.scaleFrom;
        Vec4 scaleTo = envelopeA.scaleTo;
        float glowRadius = ellipseProgress * 0.0f + 1.0f;
        float scaleX = CanvasState.blend(scaleTo.x, scaleFrom.x, ellipseCompletion, scaleFrom.x);
        float scaleZ = CanvasState.blend(scaleTo.y, scaleFrom.y, ellipseCompletion, scaleFrom.y);
        float scaleY = CanvasState.blend(scaleTo.z, scaleFrom.z, ellipseCompletion, scaleFrom.z);
        float scaleW = CanvasState.blend(scaleTo.w, scaleFrom.w, ellipseCompletion, scaleFrom.w);
        float opacity = buttonStyles.opacityCurve.evaluate(localEllipse);
        float lift = 0.0f;
        // Missing optional curves fall back to neutral defaults: lift 0, caustics 1, halo 1, noise
        // 0 and orbit scale 1.
        if (buttonStyles.liftCurve != null) {
            lift = buttonStyles.liftCurve.evaluate(localEllipse);
        }
        float refractionBump = 0.0f;
        if (buttonStyles.refractionAmount > 0.0f) {
            // The bump decays exponentially with time and fades to 0 as completion reaches 1; with
            // completion 0 and time equal to refractionDecay it is about 0.368 of
            // refractionAmount.
            refractionBump = (1.0f - ellipseCompletion) * ((float) Math.exp(-localEllipse / buttonStyles.refractionDecay) * buttonStyles.refractionAmount);
        }
        float holoPhase = 0.0f;
        if (cycleLength > 0.0f) {
            // With phaseSpeed 1, cycleLength 2 and time 1 the phase is π; a non-positive
            // cycleLength leaves the phase at 0 and avoids dividing by it.
            holoPhase = (transit.phaseSpeed * 6.2831855f * localEllipse) / cycleLength;
        }
        float wobble = (2.5132742f * localEllipse) / baseSize;
        float oilRadius = 0.0f;
        // Oil is driven only when cutover is positive; its radius is the oil curve value, or 0
        // without one, plus the clamped reveal.
        if (cutover > 0.0f) {
            if (buttonStyles.oilCurve != null) {
                oilRadius = buttonStyles.oilCurve.evaluate(localEllipse);
            }
            oilRadius += baseReveal;
        }
        float radiusProgress = transit.reflectGain;
        float reflect = buttonStyles.reflectCurve.evaluate(localEllipse) * radiusProgress;
        float caustics = 1.0f;
        if (buttonStyles.causticsCurve != null) {
            caustics = buttonStyles.causticsCurve.evaluate(localEllipse);
        }
        float shimmer = caustics * 1.0f;
        float bloom = buttonStyles.bloomCurve.evaluate(localEllipse);
        float haloRadius = 1.0f;
        if (buttonStyles.haloCurve != null) {
            haloRadius = buttonStyles.haloCurve.evaluate(localEllipse);
        }
        float noiseSeed = 0.0f;
        if (buttonStyles.noiseCurve != null) {
            noiseSeed = buttonStyles.noiseCurve.evaluate(localEllipse);
        }
        float orbitAngle = 1.0f;
        if (buttonStyles.orbitCurve != null) {
            orbitAngle = buttonStyles.orbitCurve.evaluate(localEllipse);
        }
        // Aspect ratio of the draw area, width over height, unpacked from the packed size.
        float surfaceDetail = (Float.intBitsToFloat((int) (drawScope.getSize() >> 32))) / (Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)));
        // Clamping the aspect to 0.001 avoids dividing by zero; wide areas give 1, while an aspect
        // of 0.5 gives 0.82 / 0.5 = 1.64.
        float alpha = Math.max(1.0f, 0.82f / Math.max(surfaceDetail, 0.001f));
        float[] coverage = persistentAtlas.bounds;
        Bitmap rim = persistentAtlas.bitmap;
        // Scales the mark's bounds about their centre by orbitAngle: bounds 0, 0, 100, 50 with a
        // scale of 0.8 become 10, 5, 80, 40.
        float atlasTile = 1.0f - orbitAngle;
        float[] offsets = this.offsets;
        offsets[0] = ((coverage[2] * atlasTile) / 2.0f) + coverage[0];
        offsets[1] = ((atlasTile * coverage[3]) / 2.0f) + coverage[1];
        offsets[2] = coverage[2] * orbitAngle;
        offsets[3] = coverage[3] * orbitAngle;
        // Runs before the palette shader's shader, origin, cell and dims fields are read further
        // down.
        buttonStyle.updateShader(surfaceDetail, alpha, persistentAtlas, coverage);
        ShaderSetters.setResolution(this.shader, Float.intBitsToFloat((int) (drawScope.getSize() >> 32)), Float.intBitsToFloat((int) (drawScope.getSize() & 0xffffffffL)));
        ShaderSetters.setAspectScale(this.shader, alpha);
        ShaderUniforms2.setAspect(this.shader, surfaceDetail);
        ShaderUniforms2.setMarkTex(this.shader, persistentAtlas.layerData);
        ShaderUniforms2.setMarkRect(this.shader, offsets[0], offsets[1], offsets[2], offsets[3]);
        ShaderUniforms2.setMarkSize(this.shader, rim.getWidth(), rim.getHeight());
        ShaderUniforms2.setInk(this.shader);
        ShaderUniforms2.setFloorColor(this.shader);
        ShaderUniforms2.setDepth(this.shader);
        ShaderUniforms2.setIor(this.shader);
        ShaderUniforms2.setDispersion(this.shader, reflect);
        ShaderUniforms2.setKnee(this.shader, transit.edgeSoftness);
        ShaderUniforms2.setSlopeCap(this.shader, transit.edgeSharpness);
        ShaderEffects.setSamples(this.shader);
        ShaderEffects.setReflectAmt(this.shader, shimmer);
        ShaderEffects.setSoftbox(this.shader, transit.rimWidth);
        ShaderEffects.setWalls(this.shader, transit.rimIntensity);
        ShaderEffects.setRingLight(this.shader, transit.rimFalloff);
        ShaderEffects.setRingSpread(this.shader);
        ShaderSetters.setOilParams(this.shader, follow, oilRadius, cutover);
        ShaderSetters.setFollow(this.shader, follow);
        ShaderSetters.setGlowParams(this.shader, baseOrbit, baseReveal, glowGain);
        ShaderSetters.setGlowRadius(this.shader, glowRadius);
        ShaderSetters.setScale(this.shader, scaleX, scaleY, scaleZ);
        ShaderSetters.setScaleW(this.shader, scaleW);
        ShaderSetters.setOpacityParams(this.shader, opacity, transit.opacityBias, cycleLength, lift);
        ShaderUniforms2.setWavePhase(this.shader, holoPhase);
        ShaderUniforms2.setRipple(this.shader, refractionBump, baseSize, wobble);
        ShaderUniforms2.setReveal(this.shader);
        ShaderUniforms2.setRevealSoft(this.shader);
        ShaderUniforms2.setSeed(this.shader);
        ShaderUniforms2.setTyped(this.shader);
        BitmapShader paletteShader = buttonStyle.shader;
        paletteShader.getClass();
        ShaderUniforms2.setTypeMap(this.shader, paletteShader);
        ShaderUniforms2.setTypeOrigin(this.shader, buttonStyle.originX, buttonStyle.originY);
        ShaderUniforms2.setTypeCell(this.shader, buttonStyle.cellWidth, buttonStyle.cellHeight);
        ShaderUniforms2.setTypeDims(this.shader, buttonStyle.columns, buttonStyle.rows);
        ShaderUniforms2.setAtlas(this.shader, this.atlasShader);
        ShaderDrawHelper.setAtlasGrid(this.shader, this.glyphAtlas.cellWidth, this.glyphAtlas.cellHeight);
        ShaderUniforms2.setResolve(this.shader, noiseSeed);
        ShaderUniforms2.setDots(this.shader, 0.05f * haloRadius);
        float[] tint = transit.tint;
        ShaderUniforms2.setBalance(this.shader, tint[0], tint[1], tint[2]);
        ShaderUniforms2.setVignette(this.shader);
        ShaderUniforms2.setExposure(this.shader);
        ShaderUniforms2.setFade(this.shader, bloom);
        ShaderUniforms2.setSaturation(this.shader);
        ShaderUniforms2.setBlackLevel(this.shader);
        RuntimeShader runtimeShader = this.shader;
        DrawSpec drawSpec = new DrawSpec(runtimeShader);
        // Draws a rect painted with the shader, which now holds every uniform set above.
        DrawScope.drawRect(drawScope, drawSpec, 0L, 0L, 0.0f, null, 0, 126);
    }
}
