package app.core;

import java.util.List;

/** One row NavTreeKt draws: its key, title, subtitle, artwork and extra items. */
public final class DrawRow {
    public final String key;
    public final String title;
    public final String subtitle;
    public final ArtworkSource artwork;
    public final List extras;

    public DrawRow(String key, String title, String subtitle, ArtworkSource artwork, List extras) {
        this.key = key;
        this.title = title;
        this.subtitle = subtitle;
        this.artwork = artwork;
        this.extras = extras;
    }
}
