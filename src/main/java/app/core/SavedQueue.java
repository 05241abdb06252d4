package app.core;

import java.util.List;

/**
 * The play queue as it is saved and brought back: its songs, the current index, the position in
 * the current song (ms), and the shuffle and repeat settings.
 */
public final class SavedQueue {
    public final List<Track> songs;
    public final int index;
    public final long positionMs;
    public final boolean shuffle;
    public final RepeatMode repeat;

    public SavedQueue(List<Track> songs, int index, long positionMs, boolean shuffle, RepeatMode repeat) {
        this.songs = songs;
        this.index = index;
        this.positionMs = positionMs;
        this.shuffle = shuffle;
        this.repeat = repeat;
    }
}
