package app.core;

// Stand-in for media3's MediaItem as a transition event names it.
public class MediaEntry {
}
