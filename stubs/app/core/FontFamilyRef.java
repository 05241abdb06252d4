package app.core;

// Stand-in for Compose's FontFamily under the name a span style (SpanStyleData) holds it by.
public abstract class FontFamilyRef extends FontFamily {
}
