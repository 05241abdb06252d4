package app.core;

// Stand-in for the extension registry state MacKeySupport reads before a parse: none is registered.
public final class RegistryFlags {
    public static final int VALUE = 0;

    private RegistryFlags() {
    }
}
