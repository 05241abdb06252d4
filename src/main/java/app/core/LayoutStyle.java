package app.core;

/** The shelf layouts (ShelfStyle) under the name the browse pages give them. */
public final class LayoutStyle {
    public static final ShelfStyle GRID = ShelfStyle.GRID;
    public static final ShelfStyle CAROUSEL = ShelfStyle.CAROUSEL;

    private LayoutStyle() {
    }
}
