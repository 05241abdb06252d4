package app.core;

/** What a leaving stack item scrolls into view before it goes. */
public interface ScrollLink {
    void bringIntoView();
}
