package app.core;

// Stand-in for media3's Timeline.Period under its raw name: f tells a placeholder period (PlaceholderTimeline sets it).
public class iy6 {
    public boolean f;
}
