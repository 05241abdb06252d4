package app.core;

// Stand-in for media3's load event info as MediaEventListener hands it on; no caller reads its members.
public final class LoadInfo {
}
