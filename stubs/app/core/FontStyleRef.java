package app.core;

// Stand-in for Compose's FontStyle (0 normal, 1 italic) under the name a span style (SpanStyleData) holds it by.
public class FontStyleRef extends FontSlant {
    public FontStyleRef(int value) {
        super(value);
    }
}
