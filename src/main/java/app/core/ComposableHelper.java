package app.core;

/** The composable DispatchFunction kind 0 restarts; no file shows its body and nothing makes that kind. */
public final class ComposableHelper {
    private ComposableHelper() {
    }

    /** An empty box over the modifier (the companion when bit 0 of defaults marks it as not given). */
    public static void render(Modifier modifier, Composer composer, int changed, int defaults) {
        Boxes.box((defaults & 1) != 0 ? ModifierCompanion.instance : (Modifier2) modifier, composer, 0);
    }
}
