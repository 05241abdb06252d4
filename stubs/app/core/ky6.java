package app.core;

// Stand-in for media3's Timeline.Window under its raw name: k tells a placeholder window (PlaceholderTimeline sets it).
public class ky6 {
    public boolean k;
}
