package app.core;

// Stand-in for the Play services Phenotype flag cache that FeatureFlags, ConflictingApiFlags and SharedHolder read as
// ServerTokenHolder.flagCache: it makes the named flags declared on it, each with its default; with no Phenotype
// service here, nothing overrides them.
public final class ServerTokenHolder {
    public static final ServerTokenHolder flagCache = new ServerTokenHolder();

    private final ValueSpec spec = new ValueSpec();

    public FlaggedValue booleanFlag(String name, boolean defaultValue) {
        return new FlaggedValue(name, spec, defaultValue);
    }

    public FlaggedValue createFlag(String name, boolean defaultValue) {
        return new FlaggedValue(name, spec, defaultValue);
    }

    public FlaggedValue lookup(String name, boolean defaultValue) {
        return new FlaggedValue(name, spec, defaultValue);
    }
}
