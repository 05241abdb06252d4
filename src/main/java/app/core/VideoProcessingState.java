package app.core;

/** The video a player page shows; DispatchThunk kind 9 is true only while there is one and the panel is zoomed. */
public final class VideoProcessingState {
}
