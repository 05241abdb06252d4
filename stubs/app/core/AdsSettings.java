package app.core;

// Stand-in for media3's MediaItem.AdsConfiguration under the name MediaQueueBuilder gives it; no file sets one, so an
// item carries none.
public final class AdsSettings {
}
