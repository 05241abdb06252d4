package app.core;

// Stand-in for the colour set a themed drawing uses: color, its main colour (packed).
public final class ThemePalette {
    public final long color;

    public ThemePalette(long color) {
        this.color = color;
    }
}
