package app.core;

// Stand-in for Compose's node setter type under its raw name (ke8's setters are held by it); Key2 is one.
public interface hi {
}
