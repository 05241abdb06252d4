package app.core;

import kotlin.Unit;

/** The folder choice's "All Folders" press (kind 8): every folder counts again (the phone library's filter is cleared). */
public final class ContainerLambda implements ClickAction {
    public final AppContainer container;
    public final byte kind;

    public ContainerLambda(AppContainer container, byte kind) {
        this.container = container;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        container.network.setFolderFilter(FolderFilter.ALL);
        return Unit.INSTANCE;
    }
}
