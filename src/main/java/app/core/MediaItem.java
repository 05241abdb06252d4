package app.core;

import java.util.List;
import java.util.Objects;

/**
 * One shelf of a feed as the app shows it: title, items (TitledItem), the line above the title, its
 * layout, whether it is wide, and where "more" leads (null for none).
 */
public class MediaItem {
    public final String title;
    public final List items;
    public final String strapline;
    public final ShelfStyle style;
    public final boolean wide;
    public final Destination2 more;

    /** A shelf with no "more" link (the last argument is the defaults mask of the call). */
    public MediaItem(String title, List items, String strapline, ShelfStyle style, boolean wide, int defaults) {
        this(title, items, strapline, style, wide, (Destination2) null);
    }

    public MediaItem(String title, List items, String strapline, ShelfStyle style, boolean wide, Destination2 more) {
        this.title = title;
        this.items = items;
        this.strapline = strapline;
        this.style = style;
        this.wide = wide;
        this.more = more;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaItem)) {
            return false;
        }
        MediaItem o = (MediaItem) obj;
        return Objects.equals(title, o.title) && Objects.equals(items, o.items) && Objects.equals(strapline, o.strapline)
                && style == o.style && wide == o.wide && Objects.equals(more, o.more);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, items, strapline, style, wide, more);
    }
}
