package app.core;

// Stand-in for where a Phenotype flag cache reads its flags: the store, whether the app's own flags are
// included, and how the store is read. No Phenotype service is here, so every flag keeps its default.
public final class FlagSourceConfig {
    public final FlagStore store;
    public final boolean includeOwn;
    public final FlagMode mode;

    public FlagSourceConfig(FlagStore store, boolean includeOwn, FlagMode mode) {
        this.store = store;
        this.includeOwn = includeOwn;
        this.mode = mode;
    }
}
