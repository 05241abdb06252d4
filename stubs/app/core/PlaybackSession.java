package app.core;

// Stand-in for a media route as SwitchTask's kind 4 picks one (RouteInfo is one): its id, whether it is the selected
// route, and its selection.
public abstract class PlaybackSession {
    public final String sessionId;
    public boolean active;

    protected PlaybackSession(String sessionId) {
        this.sessionId = sessionId;
    }

    /** Selects this route (true); a route is left by selecting another one. */
    public abstract void setActive(boolean active);
}
