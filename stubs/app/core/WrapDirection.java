package app.core;

// Stand-in for Compose's wrapContent direction (Vertical, Horizontal, Both).
public enum WrapDirection {
    Vertical,
    Horizontal,
    Both
}
