package app.core;

// Stand-in for the glass surface modifier under the obfuscated name some files call (f); GlassEffects does it; c is
// Compose's LocalInspectionMode.
public final class nk3 {
    /** LocalInspectionMode: false, as no screen runs in a layout preview. */
    public static final CompositionLocalKey c = new CompositionLocalKey(() -> Boolean.FALSE);

    private nk3() {
    }

    public static Modifier2 f(gc4 base, Object shape, GlassRole role, PressState pressState, long tintColor, Object tint,
            DrawBehavior backdrop, Object composer, int changed, int defaults) {
        return GlassEffects.glassSurface((Modifier2) base, shape, role, pressState, tintColor, tint, backdrop, composer, changed, defaults);
    }
}
