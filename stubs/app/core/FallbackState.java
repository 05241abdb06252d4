package app.core;

// Stand-in for media3's DashSegmentIndex under the name ArtistAlbumEntry gives it: a representation's segment index.
public interface FallbackState {
}
