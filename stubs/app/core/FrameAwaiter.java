package app.core;

// Stand-in for Compose's frame clocks (AndroidUiFrameClock, a pausable frame clock) under the name the files
// hand them by; the frame callback that resumes a withFrameNanos caller is given its clock. state is a pausable
// clock's latch (a ResumeQueue), which a window's lifecycle binder opens on start.
public class FrameAwaiter {
    public final Object state = new ResumeQueue();
}
