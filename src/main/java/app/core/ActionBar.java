package app.core;

/** A bar of actions drawn over a box's content (PlaybackLambda kind 6); show draws it with its press action. */
public interface ActionBar {
    void show(ClickAction onClick, Composer composer, int changed);
}
