package app.core;

import java.util.List;

/**
 * An album group of the library's songs: its key (a_3, "kept:" or "phone:" first), its title (b), its artist
 * label (c), its tracks in order (d) and the newest entry's position or date (e), which orders the groups.
 */
public final class vq4 {
    public final String a_3;
    public final String b;
    public final String c;
    public final List d;
    public final long e;

    public vq4(String key, String title, String artist, List tracks, long newest) {
        this.a_3 = key;
        this.b = title;
        this.c = artist;
        this.d = tracks;
        this.e = newest;
    }
}
