package app.core;

// Stand-in for media3's VideoSize as a player event carries it.
public class FrameSize {
}
