package app.core;

// Stand-in for Crashlytics' settings snapshot that a send of reports is made under.
public final class SettingsHolder {
}
