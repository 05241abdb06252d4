package app.core;

/** The draw block of a pill label's glass background (kind 29); pixels are not drawn here. */
public final class ChipDrawer implements Callback {
    public final byte kind;

    public ChipDrawer(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
