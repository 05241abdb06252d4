/*
 * Paints a shaded panel behind a node's content: a tinted fill and vertical gradient clipped to
 * the shape outline, an optional animated highlight, then the content and outline strokes whose
 * alpha grows with the highlight intensity. When the size is cacheable, background and overlay are
 * pre-rendered into bitmaps, kept per node and in a shared cache of at most 48 entries, and draw
 * only blits them. Otherwise the outline path and gradient brushes are memoized per draw size and
 * drawn directly each frame. onResized warms the bitmap cache before the next draw.
 */
package app.core;

import android.graphics.Bitmap;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ShadowPainter extends ModifierNodeBase implements DrawingNode, PlaybackListener {
    public ShapeSpec shape;
    /**
     * Packed color; its own alpha plus 0.06 times the highlight intensity gives the fill alpha on
     * the uncached path.
     */
    public long color;
    public HighlightState highlightState;
    /**
     * Keeps the highlight drawn while the reveal animation is below 1 even when intensity is at or
     * under 0.01.
     */
    public boolean highlightActive;
    /**
     * Chooses a single thin gradient stroke instead of inner glow, offset edges and outline; it is
     * also part of the shared cache key.
     */
    public boolean simpleOutline;
    public IconPath cachedPath;
    public RenderedLayers cachedLayers;
    /**
     * Float draw size the cachedPath was built for; the path is reused only while the size
     * compares equal.
     */
    public long cachedPathSize;
    /**
     * Size the four gradient brushes were built for; a change or a missing fillBrush rebuilds all
     * of them.
     */
    public long brushSize;
    public LinearGradientBrush fillBrush;
    public LinearGradientBrush simpleOutlineBrush;
    public LinearGradientBrush innerGlowBrush;
    public LinearGradientBrush outlineBrush;

    /**
     * Draws block into a new bitmap through a fresh DrawScopeImpl. The scope's density, direction,
     * canvas and size are pointed at the bitmap for the call and restored afterwards. It then
     * tries a HARDWARE copy: on success the software bitmap is recycled and the copy returned, and
     * if copy gives null the software image is kept after prepareToDraw.
     */
    public static final BitmapHolder renderToImage(long size, PixelConverter pixelConverter, DrawState drawState, long pxSize, DrawBlock block) {
        // Integer sizes pack width in the high 32 bits and height in the low 32 bits, so a size of
        // (100 << 32) | 50 makes a 100 by 50 bitmap.
        BitmapHolder image = ComposeUtils.createBitmap((int) (size >> 32), (int) (size & 4294967295L), 0, 28);
        DrawScopeImpl chunkBuffer = new DrawScopeImpl();
        BitmapCanvas canvas = CanvasFactory.fromBitmap(image);
        DrawingContext params = chunkBuffer.drawParams;
        PixelConverter previousDensity = params.density;
        DrawState previousDirection = params.layoutDirection;
        android.graphics.Canvas previousCanvas = params.getCanvas();
        long previousSize = params.size;
        params.density = pixelConverter;
        params.layoutDirection = drawState;
        params.setCanvas(canvas);
        params.size = pxSize;
        // Save and restore around the block keep any clip or transform it applies from leaking
        // into the restored state.
        canvas.save();
        block.invoke(chunkBuffer);
        canvas.restore();
        params.density = previousDensity;
        params.layoutDirection = previousDirection;
        params.setCanvas(previousCanvas);
        params.size = previousSize;
        Bitmap bitmap = BitmapUtils.toBitmap(image);
        Bitmap bitmapCopy = bitmap.copy(Bitmap.Config.HARDWARE, false);
        if (bitmapCopy != null) {
            bitmap.recycle();
            return new BitmapHolder(bitmapCopy);
        }
        bitmap.prepareToDraw();
        return image;
    }

    /**
     * Cacheable only when width is positive and height is positive and no taller than
     * HighlightDefaults.maxCachedHeight converted from dp to px at the given density.
     */
    public static boolean isCacheable(long size, PixelConverter pixelConverter) {
        if ((int) (size >> 32) > 0) {
            int height = (int) (size & 4294967295L);
            if (height > 0 && height <= pixelConverter.dpToPx(HighlightDefaults.maxCachedHeight)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void draw(ForwardingDrawScope forwardingDrawScope) {
        DrawScopeImpl chunkBuffer = forwardingDrawScope.drawScope;
        HighlightState highlight = this.highlightState;
        float fFloatValue;
        if (highlight != null) {
            // Without a highlight state the intensity is 0, which gives the lowest fill and
            // overlay alphas below.
            fFloatValue = ((Number) highlight.intensity.getValue()).floatValue();
        } else {
            fFloatValue = 0.0f;
        }
        // Integer size packed from the float draw size
        int width = (int) Float.intBitsToFloat((int) (chunkBuffer.getSize() >> 32));
        // The float width and height are truncated to ints and repacked, so a 120.7 by 48.2 draw
        // size becomes the integer size 120 by 48.
        long intSize = (((int) Float.intBitsToFloat((int) (chunkBuffer.getSize() & 4294967295L))) & 4294967295L) | (((long) width) << 32);
        IconPath iconPath = null;
        if (isCacheable(intSize, forwardingDrawScope)) {
            RenderedLayers layers = obtainLayers(intSize, forwardingDrawScope, forwardingDrawScope.getLayoutDirection());
            DrawOps.drawImage(forwardingDrawScope, layers.backgroundImage, 0.0f, null, 62);
            HighlightState currentHighlight = this.highlightState;
            // Highlight draws when intensity exceeds 0.01, or while an active highlight's reveal
            // is still below 1.
            if (currentHighlight != null && (fFloatValue > 0.01f || (this.highlightActive && ((Number) currentHighlight.reveal.getValue()).floatValue() < 1.0f))) {
                IconPath clipPath = layers.path;
                DrawingContext session = chunkBuffer.drawContext;
                long savedSize = session.getSize();
                session.getCanvas().save();
                // The clip to the cached path lasts only for the highlight; the finally block
                // restores canvas and size even if drawing throws.
                try {
                    ((DrawTransform) session.transform).clipPath(clipPath);
                    HighlightDefaults.drawHighlight(forwardingDrawScope, this.color, currentHighlight, this.highlightActive);
                } finally {
                    DrawStates.restore(session, savedSize);
                }
            }
            forwardingDrawScope.drawContent();
            // Overlay alpha runs linearly from 0.85 at intensity 0 to 1.0 at intensity 1 and is
            // capped at 1 above that.
            float overlayAlpha = (fFloatValue * 0.15f) + 0.85f;
            DrawOps.drawImage(forwardingDrawScope, layers.overlayImage, overlayAlpha > 1.0f ? 1.0f : overlayAlpha, null, 58);
            return;
        }
        IconPath previousPath = this.cachedPath;
        // Reuse needs a path and an unchanged float size; otherwise a fresh outline is built for
        // the current size and layout direction and remembered.
        if (previousPath != null && SizeUtils.equal(this.cachedPathSize, chunkBuffer.getSize())) {
            iconPath = previousPath;
        }
        if (iconPath == null) {
            iconPath = PathFactory.create();
            Drawing.addOutline(iconPath, this.shape.outlineFor(chunkBuffer.getSize(), forwardingDrawScope, forwardingDrawScope.getLayoutDirection()));
            this.cachedPath = iconPath;
            this.cachedPathSize = chunkBuffer.getSize();
        }
        long jA2 = chunkBuffer.getSize();
        if (!SizeUtils.equal(this.brushSize, jA2) || this.fillBrush == null) {
            this.brushSize = jA2;
            ColorValue[] colorValueArr = new ColorValue[2];
            long black = ColorValue.black;
            colorValueArr[0] = new ColorValue(ColorValue.withAlpha(0.07f, black));
            colorValueArr[1] = new ColorValue(ColorValue.transparent);
            List listP = CollectionUtils.listOf(colorValueArr);
            int i = (int) (4294967295L & jA2);
            // Fill fades from 7% black at the top to transparent at 60% of the height; for a
            // height of 200 px it ends at y = 120.
            this.fillBrush = BrushFactory.verticalGradient(listP, 0.0f, Float.intBitsToFloat(i) * 0.6f, 10);
            AccountTarget[] accountTargetArr = new AccountTarget[3];
            accountTargetArr[0] = new AccountTarget(Float.valueOf(0.0f), new ColorValue(ColorValue.withAlpha(0.36f, black)));
            accountTargetArr[1] = new AccountTarget(Float.valueOf(0.45f), new ColorValue(ColorValue.withAlpha(0.08f, black)));
            accountTargetArr[2] = new AccountTarget(Float.valueOf(1.0f), new ColorValue(ColorValue.withAlpha(0.2f, black)));
            // The end offset packs the draw width and height as float bits, so each stroke
            // gradient runs diagonally from the top-left corner (0, 0) to the bottom-right, e.g.
            // (100, 50).
            this.simpleOutlineBrush = BrushFactory.linearGradient(accountTargetArr, 0L, (((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (jA2 >> 32)))) << 32) | (Float.floatToRawIntBits(Float.intBitsToFloat(i)) & 4294967295L));
            AccountTarget[] accountTargetArr2 = new AccountTarget[3];
            accountTargetArr2[0] = new AccountTarget(Float.valueOf(0.0f), new ColorValue(ColorValue.withAlpha(0.16f, black)));
            accountTargetArr2[1] = new AccountTarget(Float.valueOf(0.5f), new ColorValue(ColorValue.withAlpha(0.03f, black)));
            accountTargetArr2[2] = new AccountTarget(Float.valueOf(1.0f), new ColorValue(ColorValue.withAlpha(0.09f, black)));
            this.innerGlowBrush = BrushFactory.linearGradient(accountTargetArr2, 0L, (((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (jA2 >> 32)))) << 32) | (Float.floatToRawIntBits(Float.intBitsToFloat(i)) & 4294967295L));
            AccountTarget[] accountTargetArr3 = new AccountTarget[3];
            accountTargetArr3[0] = new AccountTarget(Float.valueOf(0.0f), new ColorValue(ColorValue.withAlpha(0.62f, black)));
            accountTargetArr3[1] = new AccountTarget(Float.valueOf(0.45f), new ColorValue(ColorValue.withAlpha(0.12f, black)));
            accountTargetArr3[2] = new AccountTarget(Float.valueOf(1.0f), new ColorValue(ColorValue.withAlpha(0.3f, black)));
            this.outlineBrush = BrushFactory.linearGradient(accountTargetArr3, 0L, (((long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (jA2 >> 32)))) << 32) | (Float.floatToRawIntBits(Float.intBitsToFloat(i)) & 4294967295L));
        }
        DrawingContext session = chunkBuffer.drawContext;
        long savedSize = session.getSize();
        session.getCanvas().save();
        // On a throw the clip is undone in the catch and rethrown; on success the same restore is
        // done by the two lines after the block.
        try {
            ((DrawTransform) session.transform).clipPath(iconPath);
            long baseColor = this.color;
            // Worked example: a base alpha of 0.5 at full intensity gives 0.56; results above 1
            // are clamped.
            float fillAlpha = (0.06f * fFloatValue) + ColorValue.alpha(baseColor);
            DrawOps.fillRect(forwardingDrawScope, ColorValue.withAlpha(fillAlpha > 1.0f ? 1.0f : fillAlpha, baseColor), 0L, 0L, 0, 126);
            LinearGradientBrush fill = this.fillBrush;
            if (fill != null) {
                DrawOps.fillRectWithBrush(forwardingDrawScope, fill, 0L, 0L, 0.0f, null, 0, 126);
            }
            HighlightState currentHighlight = this.highlightState;
            if (currentHighlight != null && (fFloatValue > 0.01f || (this.highlightActive && ((Number) currentHighlight.reveal.getValue()).floatValue() < 1.0f))) {
                HighlightDefaults.drawHighlight(forwardingDrawScope, this.color, currentHighlight, this.highlightActive);
            }
        } catch (Throwable e) {
            DrawStates.restore(session, savedSize);
            throw e;
        }
        session.getCanvas().restore();
        session.setSize(savedSize);
        forwardingDrawScope.drawContent();
        float fMin = (fFloatValue * 0.15f) + 0.85f;
        if (fMin > 1.0f) {
            fMin = 1.0f;
        }
        // One dp in pixels; every stroke width and edge offset below is a multiple of it, so they
        // scale with density.
        float fE0 = forwardingDrawScope.dpToPx(1.0f);
        // In simple mode only the 0.9 dp gradient stroke is drawn, and nothing is drawn if its
        // brush is missing.
        if (this.simpleOutline) {
            LinearGradientBrush brush = this.simpleOutlineBrush;
            if (brush != null) {
                DrawOps.drawPathBrush(forwardingDrawScope, iconPath, brush, fMin, new StrokeStyle(fE0 * 0.9f, 0.0f, 0, 0, 30), null, 48);
                return;
            }
        } else {
            // Strokes are centered on the path, so clipping to it keeps only the inner half of the
            // 7 dp glow and of the two edge strokes.
            DrawingContext outlineSession = chunkBuffer.drawContext;
            long outlineSavedSize = outlineSession.getSize();
            outlineSession.getCanvas().save();
            try {
                ((DrawTransform) outlineSession.transform).clipPath(iconPath);
                LinearGradientBrush glow = this.innerGlowBrush;
                if (glow != null) {
                    DrawOps.drawPathBrush(forwardingDrawScope, iconPath, glow, fMin, new StrokeStyle(fE0 * 7.0f, 0.0f, 0, 0, 30), null, 48);
                }
                // Dark edge shifted up-left, light edge shifted down-right
                float darkOffset = fE0 * -0.7f;
                ((DrawTransform) chunkBuffer.drawContext.transform).translate(darkOffset, darkOffset);
                float strokeWidth;
                try {
                    strokeWidth = fE0 * 1.4f;
                    // The dark edge is 1.4 dp wide at 22% of the overlay alpha; strokeWidth is
                    // reused by the light edge.
                    DrawOps.drawPathColor(forwardingDrawScope, iconPath, ColorValue.withAlpha(0.22f * fMin, Colors.fromArgb(4289322239L)), new StrokeStyle(strokeWidth, 0.0f, 0, 0, 30), 52);
                } finally {
                    DrawTransform transform = (DrawTransform) chunkBuffer.drawContext.transform;
                    float back = -darkOffset;
                    transform.translate(back, back);
                }
                float lightOffset = fE0 * 0.7f;
                ((DrawTransform) chunkBuffer.drawContext.transform).translate(lightOffset, lightOffset);
                try {
                    // The light edge uses the same width at 16% of the overlay alpha, shifted
                    // down-right by 0.7 dp.
                    DrawOps.drawPathColor(forwardingDrawScope, iconPath, ColorValue.withAlpha(fMin * 0.16f, Colors.fromArgb(4294953379L)), new StrokeStyle(strokeWidth, 0.0f, 0, 0, 30), 52);
                } finally {
                    DrawTransform transform = (DrawTransform) chunkBuffer.drawContext.transform;
                    float back = -lightOffset;
                    transform.translate(back, back);
                }
            } finally {
                DrawStates.restore(outlineSession, outlineSavedSize);
            }
            // Drawn after the clip is restored, so the full 0.8 dp outline width shows on both
            // sides of the path.
            LinearGradientBrush outline = this.outlineBrush;
            if (outline != null) {
                DrawOps.drawPathBrush(forwardingDrawScope, iconPath, outline, fMin, new StrokeStyle(fE0 * 0.8f, 0.0f, 0, 0, 30), null, 48);
            }
        }
    }

    @Override
    public final void onResized(long size) {
        // The density and layout direction come from the attached layout node, so layers are built
        // ahead of the next cacheable draw.
        if (isCacheable(size, NodeUtils.requireLayoutNode(this).density)) {
            obtainLayers(size, NodeUtils.requireLayoutNode(this).density, NodeUtils.requireLayoutNode(this).layoutDirection);
        }
    }

    /**
     * Lookup order: this node's own cachedLayers, valid only for the same size, then the shared
     * cache keyed by size, shape, color, simple mode, density and layout direction, and finally a
     * fresh render that fills both. The shared map is read and written only under the cache lock,
     * but rendering happens outside it.
     */
    public final RenderedLayers obtainLayers(long size, PixelConverter pixelConverter, DrawState drawState) {
        RenderedLayers layers = this.cachedLayers;
        if (layers != null) {
            if (!DelayMarker.equal(layers.size, size)) {
                layers = null;
            }
            if (layers != null) {
                return layers;
            }
        }
        ShadowCacheKey key = new ShadowCacheKey(size, this.shape, this.color, this.simpleOutline, pixelConverter.density(), drawState);
        ShadowCache cache = ShadowCache.instance;
        LinkedHashMap entries;
        RenderedLayers cached;
        synchronized (cache) {
            entries = ShadowCache.entries;
            cached = (RenderedLayers) entries.get(key);
        }
        if (cached != null) {
            this.cachedLayers = cached;
            return cached;
        }
        // The integer width and height become float pixels packed the same way, so 100 by 50
        // becomes 100.0f and 50.0f for the shape outline and draw size.
        long pxSize = (((long) Float.floatToRawIntBits((int) (size >> 32))) << 32)
                | (4294967295L & Float.floatToRawIntBits((int) (size & 4294967295L)));
        IconPath iconPath = PathFactory.create();
        Drawing.addOutline(iconPath, this.shape.outlineFor(pxSize, pixelConverter, drawState));
        // Both layers share the outline path; the background lambda also holds this node, while
        // the overlay lambda holds only the path.
        RenderedLayers rendered = new RenderedLayers(size, iconPath,
                renderToImage(size, pixelConverter, drawState, pxSize, new DispatchLambda(iconPath, this, (byte) 22)),
                renderToImage(size, pixelConverter, drawState, pxSize, new LambdaInvoker(iconPath, (byte) 4)));
        synchronized (cache) {
            entries.put(key, rendered);
            // Evict the oldest entry once the cache holds more than 48 entries
            if (entries.size() > 48) {
                // The first key in the map's iteration order is dropped, which is the oldest
                // insertion, or the least recently used entry if the map keeps access order.
                Object eldest = ((Map.Entry) entries.entrySet().iterator().next()).getKey();
                entries.remove(eldest);
            }
        }
        this.cachedLayers = rendered;
        return rendered;
    }
}
