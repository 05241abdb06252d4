package app.core;

// Stand-in for the Phenotype store that a flag cache reads its flags from; DEFAULT is the app's own store.
public final class FlagStore {
    public static final FlagStore DEFAULT = new FlagStore();
}
