package app.core;

// Stand-in for the Compose runtime's Composer under the name MainActivity uses; the same composer as Composer,
// with the group calls the composable bodies make on it (ComposerImpl holds them).
public interface UiComposer extends Composer {
    boolean shouldExecute(int forced, boolean changed);

    void startGroup(int key);

    void endGroup(boolean isNode);

    void skipGroup();
}
