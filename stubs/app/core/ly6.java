package app.core;

// Stand-in for media3's Timeline under the raw name PlaceholderTimeline gives it: fills a period (f) or a window (m) by index.
public abstract class ly6 {
    public abstract iy6 f(int periodIndex, iy6 period, boolean setIds);

    public abstract ky6 m(int windowIndex, ky6 window, long defaultPositionProjectionUs);
}
