package app.core;

// Stand-in for two Kotlin and Compose helpers under the name the player files use: the exhaustive-when failure
// (noWhenBranch) and, built with a kind, the alignment a spaced arrangement places its group by (kind 7:
// the group centred in the room left; any other kind: at its start).
public final class SwitchHelper {
    public final byte kind;

    public SwitchHelper(byte kind) {
        this.kind = kind;
    }

    /** Where a group of size px sits in space px of room. */
    public int align(int size, int space) {
        return kind == 7 ? Math.round((space - size) / 2.0F) : 0;
    }

    public static void noWhenBranch() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
