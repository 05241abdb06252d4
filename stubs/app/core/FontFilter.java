package app.core;

// Stand-in for Compose's FontSynthesis (which of weight and style may be synthesized, as a bit set) under the name a span style holds it by.
public final class FontFilter {
    public final int kind;

    public FontFilter(int kind) {
        this.kind = kind;
    }
}
