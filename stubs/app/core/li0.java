package app.core;

// Stand-in for the Compose runtime's updateChangedFlags under its raw name (c0), as restart blocks call it.
public final class li0 {
    private li0() {
    }

    public static int c0(int flags) {
        return VoiceFilter.updateChangedFlags(flags);
    }
}
