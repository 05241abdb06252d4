package app.core;

// Stand-in for androidx.compose.foundation.layout's padding modifiers and PaddingValues under the name some files call.
public final class Paddings {
    private Paddings() {
    }

    public static Modifier2 padding(Modifier base, float all) {
        return Padding.padding((Modifier2) base, all);
    }

    public static Modifier2 paddingSymmetric(Modifier base, float horizontal, float vertical) {
        return Padding.symmetric((Modifier2) base, horizontal, vertical);
    }

    /** padding(horizontal, vertical); mask bits 1 and 2 leave horizontal or vertical at 0. */
    public static Modifier2 paddingSymmetricDefault(Modifier base, float horizontal, float vertical, int mask) {
        return Padding.horizontal((Modifier2) base, horizontal, vertical, mask);
    }

    public static Modifier2 paddingSides(Modifier base, float start, float top, float end, float bottom) {
        return Padding.edges((Modifier2) base, start, top, end, bottom, 0);
    }

    public static PaddingValues paddingValues(float all) {
        return new PaddingValues(all, all, all, all);
    }
}
