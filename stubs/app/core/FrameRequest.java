package app.core;

// Stand-in for the media3 controller as SurfaceCallback's commands read it: its binder (frameId) and the session's
// interface version, which picks the form of the playlist command (2 and up take the start index and position).
public final class FrameRequest {
    public final FrameId frameId;
    public final int count;

    public FrameRequest(FrameId frameId, int count) {
        this.frameId = frameId;
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
