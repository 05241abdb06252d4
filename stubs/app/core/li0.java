package app.core;

// Stand-in for the Compose runtime's updateChangedFlags under its raw name (c0), as restart blocks call it; C is a
// lazy list's viewport size; p is Modifier.clickable.
public final class li0 {
    private li0() {
    }

    /** A lazy list's main-axis viewport size. */
    public static int C(tc3.LayoutInfo info) {
        return info.viewportSize;
    }

    /** Modifier.clickable(enabled, onClickLabel, role, onClick) with its defaults mask. */
    public static Modifier2 p(gc4 base, boolean enabled, String onClickLabel, Object role, NoArgFunction onClick, int mask) {
        return Modifiers.clickable((Modifier2) base, enabled, onClickLabel, role, onClick, mask);
    }

    public static int c0(int flags) {
        return VoiceFilter.updateChangedFlags(flags);
    }
}
