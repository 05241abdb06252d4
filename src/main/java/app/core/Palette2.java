package app.core;

/** The colour set a settings card draws with: its surface, text and accent (SheetLocals.LocalSheetState gives the theme's). */
public final class Palette2 {
    public static final Palette2 THEME = new Palette2(Color2.surface, Color2.PRIMARY_TEXT, Color2.accent);

    public final long surface;
    public final long text;
    public final long accent;

    public Palette2(long surface, long text, long accent) {
        this.surface = surface;
        this.text = text;
        this.accent = accent;
    }
}
