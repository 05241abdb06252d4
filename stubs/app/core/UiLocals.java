package app.core;

// Stand-in for Compose's LocalInspectionMode under the name LyricsVerseLayout reads: false outside a preview.
public final class UiLocals {
    /** LocalInspectionMode (ModeLocals') under the name HomeScreenKt reads. */
    public static final CompositionLocalKey INSPECTION_MODE = ModeLocals.inspecting;
    /** The glass rendering mode (GlassEffects.localGlassMode) under the name HomeScreenKt reads. */
    public static final CompositionLocalKey SURFACE_STYLE = GlassEffects.localGlassMode;
    public static final CompositionKey previewMode = new CompositionKey(() -> Boolean.FALSE, (byte) 1);

    private UiLocals() {
    }
}
