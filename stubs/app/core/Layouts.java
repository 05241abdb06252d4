package app.core;

// Stand-in for Compose's layout helpers under the name the files call them by.
public final class Layouts {
    private Layouts() {
    }

    /**
     * Constraints that fit the range given, keeping the height range whole when both cannot be
     * packed (Constraints.fitPrioritizingHeight); with this packing every range fits, so it is
     * Constraints(minWidth, maxWidth, minHeight, maxHeight).
     */
    public static long centeredOffset(int minWidth, int maxWidth, int minHeight, int maxHeight) {
        return Constraints.of(minWidth, maxWidth, minHeight, maxHeight);
    }

    /** Modifier.weight(1f) in a row or column. */
    public static Modifier2 weighted() {
        return new ScrollHolder(1.0F, true);
    }

    /** The line of an offset; upstream, an offset at the start of a line belongs to the line before. */
    public static int findLine(android.text.Layout layout, int offset, boolean upstream) {
        int line = layout.getLineForOffset(offset);
        return upstream && line > 0 && offset == layout.getLineStart(line) ? line - 1 : line;
    }

    /** An int as its text, under the name the folder choice calls. */
    public static String toText(int value) {
        return Integer.toString(value);
    }

    /** The songs in the folders that filter lets count (FolderCount's counts). */
    public static int countSelected(java.util.List folders, FolderFilter filter) {
        int total = 0;
        for (Object folder : folders) {
            if (filter.includes(((FolderCount) folder).name)) {
                total += ((FolderCount) folder).count;
            }
        }
        return total;
    }

    /** Modifier.aspectRatio(ratio) under the name SectionItems calls. */
    public static Modifier2 sized(Modifier2 base, float ratio) {
        return AspectRatios.aspectRatio(base, ratio);
    }

    /** lerp(start, stop, fraction) of two dp values, under the name SectionItems calls. */
    public static float lerpValue(float start, float stop, float fraction) {
        return start + (stop - start) * fraction;
    }

    /** Modifier.clip(shape) under the name Header's track card calls. */
    public static Modifier2 clipToShape(Modifier base, Shape shape) {
        return Modifiers.clip((Modifier2) base, shape);
    }
}
