package app.core;

// Stand-in for the app's pill button under the obfuscated name some files call (h), a card's heading (o) and
// Compose's spring spec (w0).
public final class bw0 {
    private bw0() {
    }

    public static void h(String label, Object modifier, Object icon, Object colors, Callback onClick,
                         boolean highlighted, boolean enabled, Composer composer, int changed, int defaults) {
        Button.pillButton(label, modifier, icon, colors, onClick, highlighted, enabled, composer, changed, defaults);
    }

    public static void o(String text, Object modifier, long color, Object composer, int changed, int defaults) {
        Button.Heading(text, modifier, color, composer, changed, defaults);
    }

    /** PointerId equality (Compose's equals-impl0 over the packed ids). */
    public static boolean A(long first, long second) {
        return Button.sameId(first, second);
    }

    public static CoroutineContextHolder w0(float dampingRatio, float stiffness, Float threshold, int mask) {
        return Button.spring(dampingRatio, stiffness, threshold, mask);
    }

    /** The lazy layout's item animation modifier, kept in the chain. */
    public static Modifier2 Y(Modifier2 base, Object itemAnimator) {
        return base.then(new Modifier2.Layout("itemAnimation", itemAnimator));
    }

    /** Modifier.anchoredDraggable over a sheet's state: a vertical drag moves it (ControlWidgets keeps it on the chain). */
    public static Modifier2 y(gc4 base, rn1 state) {
        return ControlWidgets.withSwipeState((Modifier2) base, (SwipeAnimationState) state);
    }

    /** A sheet's drag handle over its state (ControlWidgets' handle). */
    public static void j(rn1 state, Modifier2 modifier, Object icon, float height, Object composer, int changed, int defaults) {
        ControlWidgets.iconButton((SwipeAnimationState) state, modifier, icon, height, composer, changed, defaults);
    }

    /** CompositionLocalProvider(entry) { content }. */
    public static void c(ProvidedEntry entry, Object content, Object composer, int changed) {
        Button.provideLocal(entry, content, composer, changed);
    }
}
