package app.core;

import java.util.List;

/**
 * The library's section titles (PlaylistsScreen): kind 7 heads the kept songs with the downloads still being kept
 * or queued ("Keeping N"), kind 8 a day of the play history (its date); SectionRenderer's song lists (kinds 0 and 1)
 * their page's title and the count of its songs.
 */
public final class HeaderLambda implements Function3 {
    public final Object value;
    public final byte kind;

    /** The count under a song list's title (kinds 0 and 1), else null. */
    public final String detail;

    public HeaderLambda(Object value, byte kind) {
        this.value = value;
        this.kind = kind;
        this.detail = null;
    }

    /** A song list's head: its title and the count of its songs (no file shows what it reads of the header it is handed). */
    public HeaderLambda(HeaderInfo header, String title, List items, byte kind) {
        this.value = title;
        this.kind = kind;
        this.detail = items.size() == 1 ? "1 song" : items.size() + " songs";
    }

    @Override
    public Object invoke(Object itemScope, Object composer, Object changed) {
        ComposerImpl impl = (ComposerImpl) composer;
        int flags = (Integer) changed;
        if (impl.shouldExecute(flags & 1, (flags & 17) != 16)) {
            String title = kind == 7 ? "Keeping " + ((List) value).size() : String.valueOf(value);
            Text.text(title, TextStyles.TITLE_MEDIUM, null, 0L, null, 0, impl, 0, 0);
            if (detail != null) {
                Text.text(detail, TextStyles.caption, null, 0L, null, 0, impl, 0, 0);
            }
        } else {
            impl.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
