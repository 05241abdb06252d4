package app.core;

// Stand-in for media3's CueGroup as a player event carries it.
public class CaptionGroup {
}
