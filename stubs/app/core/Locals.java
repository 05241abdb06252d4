package app.core;

// Stand-in: Compose's LocalInspectionMode (ModeLocals') under the name the now-playing screen reads, and the locals a
// press node reads.
public final class Locals {
    private Locals() {
    }

    public static final CompositionLocalKey INSPECTION_MODE = ModeLocals.inspecting;

    /** LocalViewConfiguration (the long-press timeout a press waits out) and LocalHapticFeedback, as a press node reads them. */
    public static final TypedLocal<androidx.compose.ui.platform.ViewConfiguration> viewConfig =
            new TypedLocal<>(() -> new androidx.compose.ui.platform.DensityViewConfiguration(1f));
    public static final TypedLocal<HapticFeedbackHelper> haptics = TextComposables.localHaptics;
}
