package app.core;

/**
 * The suppliers NavTreeKt remembers (SwitchSupplier's kinds 22 to 29, on their own): the locals'
 * defaults (28 no item, 29 and 22 actions that do nothing or answer true), the rows' do-nothing
 * clicks (24, 26), a zero offset (25) and a new instance id from the shared frame counter (27).
 */
public final class NavTreeSupplier implements ClickAction {
    public final byte kind;

    public NavTreeSupplier(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 22:
                return new NavTreeSupplier((byte) 23);
            case 23:
                return Boolean.TRUE;
            case 25:
                return 0.0F;
            case 27:
                return NavTreeKt.frameTime += 1L;
            case 28:
                return null;
            case 29:
                return new NavTreeSupplier((byte) 24);
            default:
                return UnitValue.INSTANCE;
        }
    }
}
