package app.core;

// Stand-in for Compose's OverscrollEffect type under its raw name.
public interface ve {
}
