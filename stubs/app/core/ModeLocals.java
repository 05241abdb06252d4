package app.core;

// Stand-in for Compose's LocalInspectionMode: true only inside a layout preview, so false here.
public final class ModeLocals {
    private ModeLocals() {
    }

    public static final CompositionLocalKey inspecting = new CompositionLocalKey(() -> Boolean.FALSE);
}
