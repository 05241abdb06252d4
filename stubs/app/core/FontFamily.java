package app.core;

// Stand-in for androidx.compose.ui.text.font.FontFamily: the base of the font families (FontFamily2 is
// the one made of font resources).
public abstract class FontFamily {
}
