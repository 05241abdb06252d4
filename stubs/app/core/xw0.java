package app.core;

// Stand-in for Compose's Constraints getters under their raw name: h is maxWidth, g maxHeight (Constraints packs them).
public final class xw0 {
    private xw0() {
    }

    public static int h(long constraints) {
        return Constraints.maxWidth(constraints);
    }

    public static int g(long constraints) {
        return Constraints.maxHeight(constraints);
    }
}
