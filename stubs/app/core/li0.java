package app.core;

// Stand-in for the Compose runtime's updateChangedFlags under its raw name (c0), as restart blocks call it; C is a
// lazy list's viewport size.
public final class li0 {
    private li0() {
    }

    /** A lazy list's main-axis viewport size. */
    public static int C(tc3.LayoutInfo info) {
        return info.viewportSize;
    }

    public static int c0(int flags) {
        return VoiceFilter.updateChangedFlags(flags);
    }
}
