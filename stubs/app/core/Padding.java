package app.core;

// Stand-in for androidx.compose.foundation.layout's size and padding modifiers under the names the files call
// them by (fillMaxWidth, width, height, size, padding...). The elements are kept in the chain; nothing is laid
// out.
public final class Padding {
    public static final FillModifier fillMaxSize = new FillModifier("both", 1.0f);
    public static final FillModifier FILL_MAX_SIZE = fillMaxSize;
    public static final FillModifier fillAll = fillMaxSize;
    public static final FillModifier fillMaxHeight = new FillModifier("height", 1.0f);
    public static final FillModifier FILL_WIDTH = new FillModifier("width", 1.0f);

    /** The empty modifier (Modifier.Companion) under the name ContentLayoutFunction starts its chains from. */
    public static final ModifierCompanion NONE = ModifierCompanion.a;

    private Padding() {
    }

    private static Modifier2 layout(Modifier2 base, String kind, Object... values) {
        return Modifier2.orEmpty(base).then(new Modifier2.Layout(kind, values));
    }

    public static Modifier2 fillMaxWidth(UiModifier base, float fraction) {
        return Modifier2.orEmpty((Modifier2) base).then(new FillModifier("width", fraction));
    }

    /** fillMaxWidth under the name the edge scrim calls. */
    public static Modifier2 paddingX(Modifier2 base, float fraction) {
        return fillMaxWidth(base, fraction);
    }

    /** height under the name the edge scrim calls. */
    public static Modifier2 paddingY(Modifier2 base, float height) {
        return height(base, height);
    }

    public static Modifier2 width(Modifier2 base, float width) {
        return layout(base, "width", width);
    }

    public static Modifier2 height(UiModifier base, float height) {
        return layout((Modifier2) base, "height", height);
    }

    public static Modifier2 size(UiModifier base, float size) {
        return layout((Modifier2) base, "size", size, size);
    }

    public static Modifier2 size(Modifier2 base, float width, float height) {
        return layout(base, "size", width, height);
    }

    /** size(width, height) under the raw name the keep layer calls. */
    public static Modifier2 k(gc4 base, float width, float height) {
        return size((Modifier2) base, width, height);
    }

    /** The same padding on every side. */
    public static Modifier2 padAll(Modifier2 base, float all) {
        return layout(base, "padding", all, all, all, all);
    }

    public static Modifier2 padding(Modifier2 base, float all) {
        return padAll(base, all);
    }

    /** base.then(size), the size element under the name the drawable painter (PreferencesCodec.paintDrawable) adds it by. */
    public static Modifier2 applyTo(Modifier2 base, Modifier2 size) {
        return Modifier2.orEmpty(base).then(size);
    }

    public static Modifier2 symmetric(Modifier2 base, float horizontal, float vertical) {
        return layout(base, "padding", horizontal, vertical, horizontal, vertical);
    }

    /** padding(horizontal, vertical); mask bits 1 and 2 leave horizontal or vertical at 0. */
    public static Modifier2 horizontal(Modifier2 base, float horizontal, float vertical, int mask) {
        return symmetric(base, (mask & 1) != 0 ? 0f : horizontal, (mask & 2) != 0 ? 0f : vertical);
    }

    public static Modifier2 padVertical(Modifier2 base, float vertical) {
        return symmetric(base, 0f, vertical);
    }

    /** padding(start, top, end, bottom); mask bits 1, 2, 4, 8 leave that side at 0. */
    public static Modifier2 edges(Modifier2 base, float start, float top, float end, float bottom, int mask) {
        return layout(base, "padding", (mask & 1) != 0 ? 0f : start, (mask & 2) != 0 ? 0f : top,
                (mask & 4) != 0 ? 0f : end, (mask & 8) != 0 ? 0f : bottom);
    }

    public static Modifier2 padEdges(Modifier2 base, float start, float top, float end, float bottom, int mask) {
        return edges(base, start, top, end, bottom, mask);
    }

    public static final FillModifier FILL_SIZE = fillMaxSize;

    public static Modifier2 fillMaxHeight() {
        return fillMaxHeight;
    }

    /** Modifier.heightIn(min, max): mask bit 1 leaves min unspecified (NaN), bit 2 leaves max unspecified. */
    public static Modifier2 heightIn(Modifier2 base, float min, float max, int mask) {
        return layout(base, "heightIn", (mask & 1) != 0 ? Float.NaN : min, (mask & 2) != 0 ? Float.NaN : max);
    }

    /** Modifier.widthIn(min, max): mask bit 1 leaves min unspecified (NaN), bit 2 leaves max unspecified. */
    public static Modifier2 widthIn(Modifier2 base, float min, float max, int mask) {
        return layout(base, "widthIn", (mask & 1) != 0 ? Float.NaN : min, (mask & 2) != 0 ? Float.NaN : max);
    }

    /** collectAsState() under the name the player files call (a StateFlow: starts at its value). */
    public static BaseState.Collected collectAsState(kotlinx.coroutines.flow.StateFlow flow, Object composer) {
        return BaseState.collectAsState(flow, composer);
    }

    /** collectAsState(initial) under the name the player files call. */
    public static BaseState.Collected collectWithInitial(kotlinx.coroutines.flow.Flow flow, Object initial, Object composer, int changed) {
        return BaseState.collectWithInitial(flow, initial, composer, changed);
    }

    public static Modifier2 fillWidth(Modifier2 base, float fraction) {
        return fillMaxWidth(base, fraction);
    }

    /** The bare Modifier that chains start from. */
    public static final Modifier2 DEFAULT = ModifierCompanion.INSTANCE;

    /** Modifier.fillMaxSize(fraction). */
    public static Modifier2 all(Modifier2 base, float fraction) {
        return layout(base, "fillMaxSize", fraction);
    }

    /** Modifier.size(size), as the spacers and the library emblem take it. */
    public static Modifier2 spacer(Modifier2 base, float size) {
        return size(base, size);
    }

    public static Modifier2 fillMaxWidth(Modifier2 base) {
        return fillMaxWidth(base, 1.0F);
    }
    public static final FillModifier fillSize = fillMaxSize;
    public static final FillModifier fillHeight = fillMaxHeight;

    /** RowScope's Modifier.weight(weight): the child takes that share of the row's space left over, filling it. */
    public static Modifier2 weight(Modifier2 base, float weight) {
        return Modifier2.orEmpty(base).then(new ScrollHolder(weight, true));
    }

    /** Modifier.fillMaxWidth(fraction) under the name the equaliser page calls. */
    public static Modifier2 fillWeight(Modifier2 base, float fraction) {
        return fillMaxWidth(base, fraction);
    }

    /** Modifier.size(width, height) on an empty modifier, under the name UiBlock calls. */
    public static Modifier2 sizeOf(float width, float height) {
        return size(ModifierCompanion.INSTANCE, width, height);
    }

    /** Modifier.height(height) under the name the equaliser page calls. */
    public static Modifier2 sizeOf(Modifier2 base, float height) {
        return height(base, height);
    }

    /** padding(start, top, end, bottom) with defaults (mask) under the name BarChart calls. */
    public static Modifier2 paddingOffset(Modifier2 base, float start, float top, float end, float bottom, int mask) {
        return edges(base, start, top, end, bottom, mask);
    }

    /** padding(horizontal, vertical) with defaults (mask) under the name BarChart calls. */
    public static Modifier2 paddingHorizontal(Modifier2 base, float horizontal, float vertical, int mask) {
        return horizontal(base, horizontal, vertical, mask);
    }

    /** padding(horizontal, vertical). */
    public static Modifier2 padding(Modifier2 base, float horizontal, float vertical) {
        return symmetric(base, horizontal, vertical);
    }

    /** fillMaxSize under the name the playlist page reads. */
    public static final FillModifier FULL = fillMaxSize;

    /** fillMaxWidth(fraction) under the name the playlist page calls. */
    public static Modifier2 fill(Modifier2 base, float fraction) {
        return fillMaxWidth(base, fraction);
    }

    /** The empty modifier (Modifier companion) under the name some sections start from. */
    public static final Modifier2 base = ModifierCompanion.INSTANCE;

    /** Modifier.padding(horizontal, vertical) under the name the now-playing screen calls. */
    public static Modifier2 padSymmetric(Modifier2 base, float horizontal, float vertical) {
        return padding(base, horizontal, vertical);
    }
}
