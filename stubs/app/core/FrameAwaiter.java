package app.core;

// Stand-in for Compose's frame clocks (AndroidUiFrameClock, a pausable frame clock) under the name the files
// hand them by; the frame callback that resumes a withFrameNanos caller is given its clock.
public class FrameAwaiter {
}
