package app.core;

// Stand-in for Compose's LocalPinnableContainer under an obfuscated name (a): the pinnable item a lazy item composes
// inside; none above the first list.
public final class p35 {
    public static final qp1 a = new qp1(null);

    private p35() {
    }
}
