package app.core;

// Stand-in for Guava's ImmutableMap under its raw name as media3's item builders hold it (nu2.b, the empty one).
public final class v72 {
    public final java.util.Map map;

    public v72(java.util.Map map) {
        this.map = map;
    }
}
