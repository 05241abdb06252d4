package app.core;

// Stand-in for activity-compose's ActivityResultLauncherHolder: config is the launcher once it is registered.
public final class ConfigHolder {
    public Config config;
}
