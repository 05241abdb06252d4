package app.core;

// Stand-in for Compose's Outline.Generic: an outline given by a path.
public final class PathOutline extends ShapeOutline {
    public final IconPath path;

    public PathOutline(IconPath path) {
        this.path = path;
    }
}
