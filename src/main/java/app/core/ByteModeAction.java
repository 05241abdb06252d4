/*
 * Applies a stored integer to a pointer change sink's target, choosing the target method by a mode
 * byte.
 */
package app.core;

public final class ByteModeAction implements ActionInterface {
    public final byte mode;
    public final int value;

    public ByteModeAction(int i, byte b) {
        this.mode = b;
        this.value = i;
    }

    @Override // app.core.ActionInterface
    public final void apply(PointerChangeSink pointerChangeSink) {
        byte b = this.mode;
        int i = this.value;
        // Mode 0 calls applyPrimary; every other mode, negative ones included, goes to
        // applySecondary.
        switch (b) {
            case 0:
                pointerChangeSink.target.applyPrimary(i);
                return;
            default:
                pointerChangeSink.target.applySecondary(i);
                return;
        }
    }
}
