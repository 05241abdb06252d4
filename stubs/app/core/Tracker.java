package app.core;

// Stand-in for media3's DefaultExtractorsFactory as PlayerScreenKt gives it to its video source: the stand-in
// player reads an item whole and extracts nothing, so it only stands for the container formats to try.
public final class Tracker {
}
