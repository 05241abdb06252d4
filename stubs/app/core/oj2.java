package app.core;

// Stand-in for Compose's GraphicsContext type under its raw name (du0.g provides one; none is provided here).
public interface oj2 {
}
