package app.core;

/** A playlist card of HomeScreenKt's mood row (a press queues its songs). */
public final class MoodPlaylistItem {
    public final MoodPlaylist playlist;

    public MoodPlaylistItem(MoodPlaylist playlist) {
        this.playlist = playlist;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof MoodPlaylistItem && ((MoodPlaylistItem) other).playlist.equals(this.playlist);
    }

    @Override
    public int hashCode() {
        return this.playlist.hashCode();
    }
}
