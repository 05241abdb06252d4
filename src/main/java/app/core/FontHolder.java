package app.core;

/** A text node's font resolution, set once the typeface request is made (null until then). */
public class FontHolder {
    public FontResolutionState fontState;
}
