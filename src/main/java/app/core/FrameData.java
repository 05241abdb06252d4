package app.core;

/** What a SuspendingSource's frame keeps across a suspension. */
public class FrameData {
}
