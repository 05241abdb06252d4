package app.core;

// Stand-in for androidx.compose.foundation.interaction.MutableInteractionSource: the press/hover source a
// clickable element and its indication share. Nothing draws the indication, so it carries no interactions.
public final class Fetcher {
    public Fetcher() {
    }
}
