package app.core;

/**
 * How a shelf lays out its items; the order gives the ordinals the mappers read.
 */
public enum ShelfStyle {
    CAROUSEL, ROWS, LIST, GRID
}
