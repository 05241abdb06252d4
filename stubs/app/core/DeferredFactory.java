package app.core;

// Stand-in for Compose's draw modifiers (Modifier.drawBehind): the draw block (a function of the DrawScope)
// is kept on the modifier chain; the runtime does not draw.
public final class DeferredFactory {
    /** The one SingletonService FlagProvider's getService hands out. */
    public static final SingletonService INSTANCE = new SingletonService();
    private DeferredFactory() {
    }

    public static Modifier2 drawBehind(Modifier2 base, Object onDraw) {
        return Modifier2.orEmpty(base).then(new Modifier2.Layout("drawBehind", onDraw));
    }

    /** drawBehind under the name the drawable painter (PreferencesCodec.paintDrawable) calls. */
    public static Modifier2 withDrawing(Modifier2 base, ComposeFunction onDraw) {
        return drawBehind(base, onDraw);
    }

    /** Modifier.drawWithContent(onDraw) under the name the library tiles call. */
    public static Modifier2 withLayer(Modifier2 base, kotlin.jvm.functions.Function1 onDraw) {
        return DrawModifiers.drawWithContent(base, onDraw);
    }

    /** kotlin's lazy(mode, initializer): the value is computed on the first getValue() and kept. */
    public static ValueHolder create(InitMode mode, Callback initializer) {
        LazyValue lazy = new LazyValue(initializer);
        return lazy::getValue;
    }

    /** The permission card's shape: rounded by 24. */
    public static final RoundedShape DEFAULT_SHAPE = Shapes.rounded(24.0f);

    /** Modifier.background(color, shape) under the name the settings preview calls. */
    public static Modifier2 withTint(Modifier2 base, long color, Object shape) {
        return Modifiers.background(base, color, shape);
    }

    /** Modifier.background(color, shape) under the name some files call. */
    public static Modifier2 background(Modifier2 base, long color, Object shape) {
        return Modifiers.background(base, color, shape);
    }

    /** Modifier.drawWithContent(onDraw) under the name BarChart calls. */
    public static Modifier2 drawWithContent(Modifier2 base, kotlin.jvm.functions.Function1 onDraw) {
        return DrawModifiers.drawWithContent(base, onDraw);
    }

    /** Modifier.drawWithContent(onDraw) with the draw block LyricsVerseLayout hands it. */
    public static Modifier2 drawWithContent(Modifier2 base, ComposeFunction onDraw) {
        return DrawModifiers.drawWithContent(base, (kotlin.jvm.functions.Function1) onDraw::invoke);
    }

    /** Modifier.drawWithContent(onDraw) under the name LyricsVerseLayout gives its verse overlays (the wipe and the glow). */
    public static Modifier2 layoutWith(Modifier2 base, ComposeFunction onDraw) {
        return drawWithContent(base, onDraw);
    }

    /** Modifier.drawWithContent(onDraw) under the name UiBlock calls. */
    public static Modifier2 drawContent(Modifier2 base, kotlin.jvm.functions.Function1 onDraw) {
        return DrawModifiers.drawWithContent(base, onDraw);
    }

    /** Modifier.background(brush, shape) under the name the playlist page calls. */
    public static Modifier2 brushBackground(Modifier2 base, Object brush, Object shape, int mask) {
        return Backgrounds.brushBackground(base, brush, shape, mask);
    }

    /** Modifier.background(color, shape) under the name the now-playing screen calls. */
    public static Modifier2 colorBackground(Modifier2 base, long color, Object shape) {
        return background(base, color, shape);
    }

    /** Modifier.background(brush, shape, alpha) (brushBackground's). */
    public static Modifier2 background(Modifier2 base, Object brush, Object shape, int mask) {
        return brushBackground(base, brush, shape, mask);
    }

    /** Modifier.pointerInput(block): kept in the chain; the runtime here delivers no pointer events. */
    public static Modifier2 pointerInput(Modifier2 base, Object block) {
        return Modifier2.orEmpty(base).then(new Modifier2.Layout("pointerInput", block));
    }
}
