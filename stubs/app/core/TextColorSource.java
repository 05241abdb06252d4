package app.core;

// Stand-in for Compose's ColorProducer under the name LyricsVerseLayout hands BasicText: the text colour, read when drawn.
public interface TextColorSource {
    long invoke();
}
