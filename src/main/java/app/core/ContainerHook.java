package app.core;

/**
 * What the container hands the lyrics repository (kind 4): the container itself, through which the
 * repository finds a track's kept copy.
 */
public final class ContainerHook {
    public final AppContainer container;
    public final int kind;

    public ContainerHook(AppContainer container, byte kind) {
        this.container = container;
        this.kind = kind;
    }
}
