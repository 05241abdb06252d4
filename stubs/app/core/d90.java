package app.core;

// Stand-in for Compose's BringIntoViewSpec type under its raw name (f90.a provides one; none is provided here).
public interface d90 {
}
