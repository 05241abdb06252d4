package app.core;

// Stand-in for LineHeightStyle.Mode.
public enum SpacingMode {
    STANDARD
}
