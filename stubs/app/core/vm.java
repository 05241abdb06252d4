package app.core;

// Stand-in for Compose's Arrangement.Vertical type under its raw name; the tree's Arrangement values are ones.
public interface vm {
}
