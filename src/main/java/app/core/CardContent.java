package app.core;

/** What a card of the main screen's back stack shows: its page (each Route is one). */
public interface CardContent {
}
