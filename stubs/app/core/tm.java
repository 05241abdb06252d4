package app.core;

// Stand-in for Compose's Arrangement.Horizontal type under its raw name; the tree's Arrangement values are ones.
public interface tm {
}
