package app.core;

/**
 * The action SwitchSupplier's last kind hands out (kind 6, the only one made): the do-nothing default of the
 * dismiss action NavTreeKt provides to its pages.
 */
public final class LazyAction implements ClickAction {
    public final byte kind;

    public LazyAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return k87.a;
    }
}
