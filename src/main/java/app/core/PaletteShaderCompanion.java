package app.core;

/** ColorPaletteShader's companion object; it holds nothing. */
public final class PaletteShaderCompanion {
}
