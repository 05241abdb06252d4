package app.core;

import java.util.ArrayList;
import java.util.List;

/**
 * An artist's page as the app shows it (ContentActionBlock kind 20 maps it from the music API):
 * the artist, title, subtitle, notes (the description), its sections (entries), its own songs,
 * which its list sections show beside their own, and its two play contexts.
 */
public final class MediaRecord {
    public final MediaId artist;
    public final String title;
    public final String subtitle;
    public final String notes;
    public final ArrayList entries;
    public final List tracks;
    public final PlayContext primary;
    public final PlayContext secondary;

    public MediaRecord(MediaId artist, String title, String subtitle, String notes, ArrayList entries, List tracks,
            PlayContext primary, PlayContext secondary) {
        this.artist = artist;
        this.title = title;
        this.subtitle = subtitle;
        this.notes = notes;
        this.entries = entries;
        this.tracks = tracks;
        this.primary = primary;
        this.secondary = secondary;
    }
}
