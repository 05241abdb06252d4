package app.core;

// Stand-in for two Kotlin and Compose helpers under the name the player files use: the exhaustive-when failure
// (noWhenBranch) and, built with a kind, the alignment a spaced arrangement places its group by (kind 7
// centres it); the runtime lays nothing out, so the alignment is only kept.
public final class SwitchHelper {
    public final byte kind;

    public SwitchHelper(byte kind) {
        this.kind = kind;
    }

    public static void noWhenBranch() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
