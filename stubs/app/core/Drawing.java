package app.core;

import kotlin.jvm.functions.Function1;

// Stand-in for Compose pieces the player files call under this name: Modifier.clip(shape), WindowInsets'
// asPaddingValues, the indeterminate CircularProgressIndicator (a leaf marked as a progress spinner) and
// Canvas(modifier, onDraw) (a node holding its draw block; nothing draws here); D50 is the CIE D50 white point.
public final class Drawing {
    /** The Android view a focus group node holds (Compose's getView of an AndroidView's node). */
    public static android.view.View getView(FocusGroupNode node) {
        return node.view;
    }

    /** The CIE D50 white point (Compose's Illuminant.D50). */
    public static final WhitePoint D50 = new WhitePoint(0.34567F, 0.35850F);

    /** As a text layout (LineOffsetTracker's): the android.text.Layout that measures its lines. */
    public final android.text.Layout text;

    /** Path.addOutline(outline): adds the outline's rectangle, rounded rectangle or path to path. */
    public static void addOutline(IconPath path, ShapeOutline outline) {
        android.graphics.Path target = ((MoveOp) path).path;
        if (outline instanceof RectOutline) {
            PxRect r = ((RectOutline) outline).rect;
            target.addRect(r.left, r.top, r.right, r.bottom, android.graphics.Path.Direction.CW);
        } else if (outline instanceof RoundedOutline) {
            RoundRect r = ((RoundedOutline) outline).roundRect;
            target.addRoundRect(r.rect.left, r.rect.top, r.rect.right, r.rect.bottom, DrawingScope.x(r.cornerRadius),
                    DrawingScope.y(r.cornerRadius), android.graphics.Path.Direction.CW);
        } else if (outline instanceof PathOutline) {
            target.addPath(((MoveOp) ((PathOutline) outline).path).path);
        }
    }

    private Drawing() {
        this.text = null;
    }

    public Drawing(android.text.Layout text) {
        this.text = text;
    }

    public int lineEnd(int line) {
        return text.getLineEnd(line);
    }

    /** The primary caret position of an offset; upstream, an offset at a line break stays on the line before. */
    public float lineWidth(int offset, boolean upstream) {
        return horizontal(offset, upstream, true);
    }

    /** The secondary caret position (for text of the other direction). */
    public float lineHeight(int offset, boolean upstream) {
        return horizontal(offset, upstream, false);
    }

    private float horizontal(int offset, boolean upstream, boolean primary) {
        int line = Layouts.findLine(text, offset, upstream);
        if (line != text.getLineForOffset(offset)) {
            return text.getParagraphDirection(line) == android.text.Layout.DIR_RIGHT_TO_LEFT ? text.getLineLeft(line) : text.getLineRight(line);
        }
        return primary ? text.getPrimaryHorizontal(offset) : text.getSecondaryHorizontal(offset);
    }

    public static Modifier2 clip(Modifier2 base, Object shape) {
        return Modifiers.clip(base, shape);
    }

    public static PaddingValues asPaddingValues(Object insets, Composer composer) {
        return insets instanceof PaddingValues ? (PaddingValues) insets : new PaddingValues(0.0F, 0.0F, 0.0F, 0.0F);
    }

    public static void spinner(Modifier2 modifier, int mask, float size, long color, Object trackColor, Composer composer,
                               int changed, int defaults) {
        Text.emit((ComposerImpl) composer, Modifier2.orEmpty(modifier).then(new Modifier2.Layout("progressSpinner", size, color))
                .then(new Modifier2.Description("Loading")));
    }

    public static void Canvas(Modifier2 modifier, Function1 onDraw, Composer composer, int changed) {
        MathUtils.spacer(composer, Modifier2.orEmpty(modifier).then(new Modifier2.Layout("canvas", onDraw)));
    }

    /** rememberAsyncImagePainter(url) at a size: remembered while the address stays the same. */
    public static ImageState rememberImage(int size, Composer composer, String url) {
        ComposerImpl c = (ComposerImpl) composer;
        boolean changed = c.changed(url);
        Object remembered = c.rememberedValue();
        if (changed || remembered == EmptyValues.EMPTY) {
            remembered = new ImageState(url, size);
            c.updateRememberedValue(remembered);
        }
        return (ImageState) remembered;
    }

    /** A dispatcher's context with its frame clock added (PerThreadDefaults kind 0). */
    public static kotlin.coroutines.CoroutineContext combine(kotlin.coroutines.CoroutineContext dispatcher, kotlin.coroutines.CoroutineContext clock) {
        return dispatcher.plus(clock);
    }

    /** DrawScope.drawPath(path, brush, alpha) with the style, filter and blend mode left at their defaults. */
    public static void drawPath(DrawScope scope, IconPath path, GradientSpec brush, float alpha, Object style, int mask) {
        scope.drawPainter(path, brush instanceof BrushType ? (BrushType) brush : null, alpha, null, null, 3);
    }

    /**
     * DrawScope.drawOutline(outline, color): a path outline draws its path, a rectangle or rounded one its
     * bounds (the draw calls draw nothing here).
     */
    public static void drawPath(DrawScope scope, ShapeOutline outline, long color) {
        if (outline instanceof PathOutline) {
            scope.drawPath(((PathOutline) outline).path, color, null);
        } else if (outline instanceof RectOutline) {
            PxRect rect = ((RectOutline) outline).rect;
            scope.drawRect(color, EffectHelper.pack(rect.left, rect.top), EffectHelper.pack(rect.right - rect.left, rect.bottom - rect.top), 3);
        } else if (outline instanceof RoundedOutline) {
            RoundRect round = ((RoundedOutline) outline).roundRect;
            Point2 rect = round.rect;
            scope.drawRoundRectColor(color, EffectHelper.pack(rect.left, rect.top), EffectHelper.pack(rect.right - rect.left, rect.bottom - rect.top), round.cornerRadius, null);
        }
    }

    /** produceState(initial, key1, key2, key3, producer) for the lyrics page (the producer a Function22 of state and continuation). */
    public static SettableValue produceLyricsState(Object initial, Object key1, Object key2, Object key3, Function22 producer, Object composer,
                                                   int changed) {
        return RecomposeObserver.produceState(initial, key1, key2, key3, (state, continuation) -> producer.invoke(state, continuation), composer,
                changed);
    }

    /**
     * The equaliser list's fixed items (MapOverlayFunction's list, in its order): its top item, the intro, the
     * curve card's room, the Tunings and Headphones headers, the foot note and the colophon: ContentLambda's kinds
     * 21 to 27, the bodies of EqualizerKt's composable singletons.
     */
    public static final ComposableLambdaImpl topSpacer = new ComposableLambdaImpl(-1461318420, false, new ContentLambda((byte) 21));
    public static final ComposableLambdaImpl bottomSpacer = new ComposableLambdaImpl(-1461318419, false, new ContentLambda((byte) 22));
    public static final ComposableLambdaImpl bandHeader = new ComposableLambdaImpl(-1461318418, false, new ContentLambda((byte) 23));
    public static final ComposableLambdaImpl tuningsHeader = new ComposableLambdaImpl(-1461318417, false, new ContentLambda((byte) 24));
    public static final ComposableLambdaImpl phonesHeader = new ComposableLambdaImpl(-1461318416, false, new ContentLambda((byte) 25));
    public static final ComposableLambdaImpl footer = new ComposableLambdaImpl(-1461318415, false, new ContentLambda((byte) 26));
    public static final ComposableLambdaImpl colophon = new ComposableLambdaImpl(-1461318414, false, new ContentLambda((byte) 27));
}
