package app.core;

// Stand-in for Compose's FlingBehavior type under its raw name.
public interface p52 {
}
