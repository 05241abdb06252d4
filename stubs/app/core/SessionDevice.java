package app.core;

// Stand-in for the device part of Crashlytics' session report; a session report only holds, compares and prints it.
public final class SessionDevice {
}
