package app.core;

// Stand-in for the Compose runtime's updateChangedFlags, which a restart lambda applies to the caller's flags
// before re-running a composable. This runtime re-runs every group, so the flags pass through.
public final class LabelArgs {
    private LabelArgs() {
    }

    public static int c0(int flags) {
        return flags;
    }
}
