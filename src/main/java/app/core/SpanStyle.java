package app.core;

/** How text is coloured: a packed colour, a brush, and an alpha (the text foreground style). */
public interface SpanStyle {
    long colorValue();

    BrushType brush();

    float alpha();
}
