package app.core;

/** A settings switch over the app container and the switch's state: kind 1 turns the automatic update check on or off. */
public final class ContainerStateAction implements Callback {
    public final AppContainer container;
    public final ek6 state;
    public final byte kind;

    public ContainerStateAction(AppContainer container, ek6 state, byte kind) {
        this.container = container;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        container.updateManager.setAutomatic(!(Boolean) state.getValue());
        return kotlin.Unit.INSTANCE;
    }
}
