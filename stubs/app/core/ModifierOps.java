package app.core;

// Stand-in for Compose's WindowInsets.asPaddingValues(): the padding (dp) some window insets take. The runtime
// lays out without system bars, so every side is 0.
public final class ModifierOps {
    private ModifierOps() {
    }

    /** The padding of a set of insets, side by side in dp. */
    public static final class Values {
        public final float left;
        public final float top;
        public final float right;
        public final float bottom;

        public Values(float left, float top, float right, float bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        public float bottom() {
            return bottom;
        }

        /** PaddingValues.calculateBottomPadding() under the name HomeScreenKt2 calls. */
        public float calculateBottom() {
            return bottom;
        }
    }

    /** insets.asPaddingValues(). */
    public static Values paddingValues(Object insets, Object composer) {
        return new Values(0.0F, 0.0F, 0.0F, 0.0F);
    }

    /** The composer's materialized modifier (Modifiers'). */
    public static Modifier2 materialize(ComposerImpl composer, Modifier2 modifier) {
        return Modifiers.materialize(composer, modifier);
    }

    /** Modifier.onPlaced(block): kept in the chain; the runtime here places nothing, so it is not called. */
    public static Modifier2 onPlaced(Modifier2 base, kotlin.jvm.functions.Function1 block) {
        return Modifier2.orEmpty(base).then(new Modifier2.Layout("onPlaced", block));
    }
}
