package app.core;

/** Ordinals of enums kept as plain ints, numbered from 1 (see CanvasState.entries). */
public final class EnumOrdinals {
    private EnumOrdinals() {
    }

    public static int ordinalOf(int value) {
        return value - 1;
    }
}
