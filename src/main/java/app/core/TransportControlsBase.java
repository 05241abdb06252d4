package app.core;

/**
 * The base of the media controller's transport controls that CustomActionSender extends; the int
 * tells which kind of controls the subclass is.
 */
public abstract class TransportControlsBase {
    public final int kind;

    protected TransportControlsBase(int kind) {
        this.kind = kind;
    }
}
