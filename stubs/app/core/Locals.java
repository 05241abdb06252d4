package app.core;

// Stand-in: Compose's LocalInspectionMode (ModeLocals') under the name the now-playing screen reads.
public final class Locals {
    private Locals() {
    }

    public static final CompositionLocalKey INSPECTION_MODE = ModeLocals.inspecting;
}
