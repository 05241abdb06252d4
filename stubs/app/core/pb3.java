package app.core;

// Stand-in under a raw name for the lazy layout's flag the layout body reads before it adds its prefetch modifier (0:
// no option set).
public final class pb3 {
    public static final int a_3 = 0;

    private pb3() {
    }
}
