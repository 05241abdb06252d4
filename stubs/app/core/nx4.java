package app.core;

// Stand-in for Compose's PaddingValues type under its raw name; the tree's PaddingValues is one.
public interface nx4 {
}
