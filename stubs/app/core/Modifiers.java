package app.core;

// Stand-in for androidx.compose.foundation / ui modifier factories under the names the files call
// (Modifier.width, padding, clip, background, clickable...). Size, shape and paint elements are kept in
// the chain but not laid out or drawn; clickable adds the control the text runner presses.
public final class Modifiers {
    private Modifiers() {
    }

    private static Modifier2 layout(Modifier2 base, String kind, Object... values) {
        return Modifier2.orEmpty(base).then(new Modifier2.Layout(kind, values));
    }

    /** Resolves a chain for a layout node (composed elements need nothing more here). */
    public static Modifier2 materialize(ComposerImpl composer, Modifier2 modifier) {
        return Modifier2.orEmpty(modifier);
    }

    // The size modifiers are Padding's (the files call them under both names).
    public static Modifier2 width(Modifier2 base, float width) {
        return Padding.width(base, width);
    }

    public static Modifier2 height(Modifier2 base, float height) {
        return Padding.height(base, height);
    }

    public static Modifier2 size(Modifier2 base, float size) {
        return Padding.size(base, size);
    }

    public static Modifier2 size(Modifier2 base, float width, float height) {
        return Padding.size(base, width, height);
    }

    public static Modifier2 fillMaxWidth(Modifier2 base, float fraction) {
        return layout(base, "fillMaxWidth", fraction);
    }

    public static Modifier2 fillFraction(Modifier2 base, float fraction) {
        return fillMaxWidth(base, fraction);
    }

    /**
     * padding(horizontal, vertical). Mask bits mark defaulted arguments: 1 horizontal, 2
     * vertical (0 each).
     */
    public static Modifier2 padding(Modifier2 base, float horizontal, float vertical, int mask) {
        return layout(base, "padding", (mask & 1) != 0 ? 0f : horizontal, (mask & 2) != 0 ? 0f : vertical);
    }

    public static Modifier2 clip(Modifier2 base, Object shape) {
        return layout(base, "clip", shape);
    }

    public static Modifier2 background(Modifier2 base, long color, Object shape) {
        return layout(base, "background", color, shape);
    }

    /** background(color) with the default (rectangle) shape; the color comes first here. */
    public static Modifier2 backgroundColor(long color, Modifier2 base) {
        return layout(base, "background", color, null);
    }

    public static Modifier2 border(Modifier2 base, float width, long color, Object shape) {
        return layout(base, "border", width, color, shape);
    }

    /**
     * clickable(enabled, onClickLabel, role, onClick): onClick is a Callback or a Kotlin
     * Function0. Mask bits mark defaulted arguments: 1 enabled (true), 2 label (none), 4 role.
     */
    public static Modifier2 clickable(Modifier2 base, boolean enabled, String onClickLabel, Object role, Object onClick, int mask) {
        Callback action = onClick instanceof Callback
                ? (Callback) onClick
                : () -> ((kotlin.jvm.functions.Function0<?>) onClick).invoke();
        return Modifier2.clickable(base, (mask & 1) != 0 || enabled, (mask & 2) != 0 ? null : onClickLabel, action);
    }

    /** clickable(interactionSource, indication, onClick): always enabled; a press is reported to a PressSource first. */
    public static Modifier2 clickable(Modifier2 base, Object interactionSource, Object indication, ClickAction onClick) {
        return Modifier2.clickable(base, true, null, pressing(interactionSource, onClick));
    }

    /** combinedClickable(interactionSource, onClick, onLongClick): a press runs onClick; the long click is kept in the chain. */
    public static Modifier2 combinedClickable(Modifier2 base, Object interactionSource, Callback onClick, Callback onLongClick) {
        return Modifier2.clickable(Modifier2.orEmpty(base).then(new Modifier2.Layout("longClick", onLongClick)), true, null,
                pressing(interactionSource, onClick));
    }

    private static Callback pressing(Object interactionSource, Callback onClick) {
        if (!(interactionSource instanceof PressSource)) {
            return onClick;
        }
        return () -> {
            ((PressSource) interactionSource).press();
            return onClick.invoke();
        };
    }

    public static Modifier2 materialize(ComposerImpl composer, Modifier modifier) {
        return materialize(composer, (Modifier2) modifier);
    }
}
