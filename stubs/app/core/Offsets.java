package app.core;

// Stand-in for androidx.compose.ui.unit.IntOffset arithmetic on packed (x, y) int pairs.
public final class Offsets {
    private Offsets() {
    }

    /** The sum of two packed (x, y) offsets. */
    public static long compute(long position, long offset) {
        int x = (int) (position >> 32) + (int) (offset >> 32);
        int y = (int) position + (int) offset;
        return ((long) x << 32) | (y & 0xFFFFFFFFL);
    }

    /** Modifier.offset { IntOffset }: moves the content by the packed (x, y) offset the function gives when placed. */
    public static Modifier2 offset(Modifier2 base, ComposeFunction offset) {
        return Modifier2.orEmpty(base).then(new Modifier2.Layout("offset", offset));
    }

    /** Modifier.offset(x, y) in dp. */
    public static Modifier2 offset(Modifier2 base, float x, float y) {
        return Modifier2.orEmpty(base).then(new Modifier2.Layout("offset", x, y));
    }

    /** Modifier.offset { IntOffset } under the name the player files call. */
    public static Modifier2 offsetBy(Modifier2 base, kotlin.jvm.functions.Function1 offset) {
        return Modifier2.orEmpty(base).then(new Modifier2.Layout("offset", offset));
    }
}
