package app.core;

// Stand-in for media3's DrmSessionManager as PlayerScreenKt's video source takes it: NONE for an item without DRM,
// else the item's scheme and licence server (DrmManagers.create). The app plays open streams only; nothing decrypts.
public final class DrmSessionHolder {
    public static final DrmSessionHolder NONE = new DrmSessionHolder(null);
    public final DrmHandler configuration;

    public DrmSessionHolder(DrmHandler configuration) {
        this.configuration = configuration;
    }
}
