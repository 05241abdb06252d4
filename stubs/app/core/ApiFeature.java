package app.core;

// Stand-in for Play services' API feature descriptor: a feature name and its version.
public final class ApiFeature {
    public final String name;
    public final long version;

    public ApiFeature(String name, long version) {
        this.name = name;
        this.version = version;
    }
}
