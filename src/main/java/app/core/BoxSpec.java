package app.core;

/** A box's size and position in dp, its left and bottom edges (SectionItems kind 10 moves a child between two). */
public final class BoxSpec {
    public final float width;
    public final float height;
    public final float left;
    public final float bottom;

    public BoxSpec(float width, float height, float left, float bottom) {
        this.width = width;
        this.height = height;
        this.left = left;
        this.bottom = bottom;
    }
}
