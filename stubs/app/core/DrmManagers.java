package app.core;

// Stand-in for media3's DefaultDrmSessionManagerProvider.get as PlayerScreenKt calls it: the session manager of an
// item's DRM configuration.
public final class DrmManagers {
    private DrmManagers() {
    }

    public static DrmSessionHolder create(DrmHandler configuration) {
        return new DrmSessionHolder(configuration);
    }
}
