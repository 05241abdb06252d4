package app.core;

/** A settings button over the app container: kind 10 asks for an update at once ("Check Now"). */
public final class ContainerAction implements Callback {
    public final AppContainer container;
    public final byte kind;

    public ContainerAction(AppContainer container, byte kind) {
        this.container = container;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        container.updateManager.checkNow();
        return kotlin.Unit.INSTANCE;
    }
}
