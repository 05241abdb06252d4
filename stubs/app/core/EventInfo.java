package app.core;

// Stand-in for Firebase Sessions' session event info type, which AppInfoProvider registers an encoder for.
public final class EventInfo {
}
