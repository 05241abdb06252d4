package app.core;

// Stand-in under a raw name for Guava's ImmutableList.builder() as the media session stub's tasks call it (l).
public final class nu2 {
    private nu2() {
    }

    public static gu2 l() {
        return new gu2();
    }
}
