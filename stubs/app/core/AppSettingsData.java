package app.core;

// Stand-in for Crashlytics' app settings record (Firebase): the settings fetched at startup, of which the callers read nothing.
public final class AppSettingsData {
}
