package app.core;

/**
 * One tile of the library rows (the raw n25 in its item o96, and n96): a group of songs, with the icon a folder
 * tile shows (Songs, Videos); an album tile has none.
 */
public final class LibraryTile {
    public final ActionGroup group;
    public final IconType icon;

    public LibraryTile(ActionGroup group, IconType icon) {
        this.group = group;
        this.icon = icon;
    }
}
