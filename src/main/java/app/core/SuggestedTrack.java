package app.core;

/** A song of a Suggestion as ActionFunction kind 2 queues it: its id, name, artist, length (ms) and cover address; CommunityTrack is one. */
public abstract class SuggestedTrack {
    public final String id;
    public final String name;
    public final String artist;
    public final Long duration;
    public final String artUrl;

    protected SuggestedTrack(String id, String name, String artist, Long duration, String artUrl) {
        this.id = id;
        this.name = name;
        this.artist = artist;
        this.duration = duration;
        this.artUrl = artUrl;
    }
}
