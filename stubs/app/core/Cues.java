package app.core;

// Stand-in for the audio attributes an audio sink plays with, as the capabilities receiver hands them on; this build
// has no audio sink, so it carries none.
public final class Cues {
}
