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
}
