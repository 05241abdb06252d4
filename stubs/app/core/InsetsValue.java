package app.core;

// Stand-in for Compose's WindowInsets under the name the insets nodes use: the value an insets node
// holds and compares; this UI runtime lays out without system bars, so no value has sides to read.
public interface InsetsValue {
}
