package app.core;

/**
 * One of the shared instances kept by number next to ImageUtils's; kind 11 is the only one made. Nothing
 * in the code uses it beyond making it, so it has no behaviour of its own.
 */
public final class PolicyVariant {
    public final int kind;

    public PolicyVariant(int kind) {
        this.kind = kind;
    }
}
