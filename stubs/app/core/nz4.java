package app.core;

// Stand-in under an obfuscated name for helpers some files call: Q is kotlin's Result throwOnFailure, u a formatted error, R a packed
// colour's ARGB int, W the text's minLines/maxLines check.
public final class nz4 {
    private nz4() {
    }

    public static void Q(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }

    public static int R(long color) {
        return ColorValue.toArgb(color);
    }

    public static void W(int minLines, int maxLines) {
        if (minLines <= 0 || maxLines <= 0) {
            throw new IllegalArgumentException("both minLines " + minLines + " and maxLines " + maxLines + " must be greater than zero");
        }
        if (minLines > maxLines) {
            throw new IllegalArgumentException("minLines " + minLines + " must be less than or equal to maxLines " + maxLines);
        }
    }

    public static void u(String format, Object[] args) {
        throw new IllegalStateException(String.format(format, args));
    }
    /** SubcomposeLayout(state, modifier, measurePolicy): a layout node that keeps its state and measure block. */
    public static void h(ro6 state, gc4 modifier, re2 measurePolicy, Object composer, int changed) {
        MathUtils.spacer(composer, Modifier2.orEmpty((Modifier2) modifier).then(new Modifier2.Layout("subcomposeLayout", state, measurePolicy)));
    }
}
