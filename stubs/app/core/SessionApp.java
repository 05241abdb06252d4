package app.core;

// Stand-in for the app part of Crashlytics' session report (the app's id and version); a session report only holds,
// compares and prints it.
public final class SessionApp {
}
