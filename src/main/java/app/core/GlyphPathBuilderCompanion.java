package app.core;

/** GlyphPathBuilder's companion object; it holds nothing the callers read. */
public final class GlyphPathBuilderCompanion {
}
