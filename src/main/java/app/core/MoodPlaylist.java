package app.core;

/** A playlist HomeScreenKt's mood row shows between its mood chips (MoodPlaylistItem); CommunityPlaylist is one. */
public interface MoodPlaylist {
}
