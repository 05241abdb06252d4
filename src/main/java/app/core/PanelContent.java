package app.core;

/** A panel's composable content of one argument, as TaggedDispatchFunction's last kind restarts it; nothing implements it yet. */
public interface PanelContent {
    void render(Object argument, Composer composer, int changed);
}
