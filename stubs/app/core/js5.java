package app.core;

// Stand-in for the player's "open this artist" event (LambdaDispatcher kind 3 sends it through the controller's
// eventSink): the artist's id.
public final class js5 {
    public final String artistId;

    public js5(String artistId) {
        this.artistId = artistId;
    }
}
