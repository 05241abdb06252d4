package app.core;

/**
 * What NavTreeKt's drawing shares across one main screen: the shared-element scope its rows' bounds
 * belong to, and the root menu's width and top offset in px (set by MenuSizeEffect).
 */
public final class DrawContext {
    public final Object scope;
    public float menuWidth;
    public float menuOffset;

    public DrawContext(Object scope) {
        this.scope = scope;
    }
}
