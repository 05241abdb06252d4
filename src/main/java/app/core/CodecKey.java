/*
 * StateHolder2 subclass whose valueRequest builds a StateRequest for a value, with options chosen
 * by mode.
 */
package app.core;

public final class CodecKey extends StateHolder2 {
    public final byte mode;

    public CodecKey(final ClickAction suspendCallback, final byte mode) {
        super(suspendCallback);
        this.mode = mode;
    }

    @Override
    public final StateRequest valueRequest(final Object obj) {
        // Mode 0 passes MutationPolicy.DEFAULT and true, and any other mode passes null and false.
        // In both, the third argument is true exactly when obj is null.
        switch (this.mode) {
            case 0:
                return new StateRequest(this, obj, obj == null, MutationPolicy.DEFAULT, null, true);
            default:
                return new StateRequest(this, obj, obj == null, null, null, false);
        }
    }
}
