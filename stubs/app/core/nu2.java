package app.core;

// Stand-in under a raw name for Guava's ImmutableList.builder() as the media session stub's tasks call it (l); b is
// the empty ImmutableMap (a v72) media3's item builders start from.
public final class nu2 {
    public static final v72 b = new v72(com.google.common.collect.ImmutableMap.of());

    private nu2() {
    }

    public static gu2 l() {
        return new gu2();
    }
}
