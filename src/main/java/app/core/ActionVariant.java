package app.core;

/**
 * One of the shared instances kept by number next to ImageUtils's; kind 28 is the only one made. Nothing
 * in the code uses it beyond making it, so it has no behaviour of its own.
 */
public final class ActionVariant {
    public final int kind;

    public ActionVariant(int kind) {
        this.kind = kind;
    }
}
