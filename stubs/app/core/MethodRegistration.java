package app.core;

// Stand-in for Play services' task API call and its builder: the features it needs, whether missing ones are
// resolved on their own, the least Play services version it needs, and what runs it (the builder, then the
// remote call).
public final class MethodRegistration {
    public final ApiFeature[] features;
    public final boolean autoResolve;
    public final int minApkVersion;
    public final Object operation;

    public MethodRegistration(Object operation, ApiFeature[] features, boolean autoResolve, int minApkVersion) {
        this.operation = operation;
        this.features = features;
        this.autoResolve = autoResolve;
        this.minApkVersion = minApkVersion;
    }
}
