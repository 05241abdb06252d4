package app.core;

import java.util.List;

/**
 * A suggested playlist as the mood row's press reads it (ActionFunction kind 2): its title and its songs
 * (SuggestedTrack); with songs they are queued, without them its title is searched. CommunityPlaylist is one.
 */
public abstract class Suggestion {
    public final String title;
    public final List items;

    protected Suggestion(String title, List items) {
        this.title = title;
        this.items = items;
    }
}
