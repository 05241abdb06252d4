package app.core;

/** The screen edge an EdgeBlur sits on. */
public enum ThreadHelper {
    Top,
    Bottom
}
