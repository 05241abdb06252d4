package app.core;

// Stand-in for the function reference object Kotlin reads before a map merge (the files only read it).
public final class MergeDefaults {
    public static final MergeDefaults INSTANCE = new MergeDefaults();

    private MergeDefaults() {
    }
}
