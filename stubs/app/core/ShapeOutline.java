package app.core;

// Stand-in for Compose's Outline (a shape's outline: a rectangle or a path).
public abstract class ShapeOutline {
}
