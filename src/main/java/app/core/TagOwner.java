package app.core;

/**
 * The class whose simple name TagHolder uses as the image helpers' log tag.
 */
public final class TagOwner {
    private TagOwner() {
    }
}
