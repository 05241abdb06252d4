package app.core;

// Stand-in for a remembered state holding a closeable resource (null until one is made).
public final class ResourceHolder {
    public final SettableValue resource;

    public ResourceHolder(SettableValue resource) {
        this.resource = resource;
    }
}
