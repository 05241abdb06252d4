package app.core;

// Stand-in for media3's media load data as MediaEventListener hands it on; no caller reads its members.
public final class MediaData {
}
