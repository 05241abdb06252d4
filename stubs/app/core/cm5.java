package app.core;

// Stand-in for Guava's ImmutableMap.of() under an obfuscated name (D): the empty map.
public final class cm5 {
    public static final java.util.Map D = com.google.common.collect.ImmutableMap.of();

    private cm5() {
    }
}
