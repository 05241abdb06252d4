package app.core;

// Stand-in for media3's ForwardingTimeline under its raw name: every period and window comes from the wrapped timeline.
public abstract class fc2 extends ly6 {
    public final ly6 timeline;

    public fc2(ly6 timeline) {
        this.timeline = timeline;
    }

    @Override
    public iy6 f(int periodIndex, iy6 period, boolean setIds) {
        return timeline.f(periodIndex, period, setIds);
    }

    @Override
    public ky6 m(int windowIndex, ky6 window, long defaultPositionProjectionUs) {
        return timeline.m(windowIndex, window, defaultPositionProjectionUs);
    }
}
