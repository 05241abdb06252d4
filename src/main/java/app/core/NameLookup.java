package app.core;

/** Finds a whole word's glyph by its text (a GlyphOutline), or null. */
public interface NameLookup {
    Object invoke(Object name);
}
