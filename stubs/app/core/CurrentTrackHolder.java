package app.core;

import java.util.List;
import java.util.Objects;

// Stand-in for the player's published state snapshot: status, queue and index, position, duration and
// buffered position (ms), whether playback is wanted, repeat mode, audio format info, error text, output
// device and bit-perfect flag, and whether the queue plays in shuffled order. Value equality over all fields.
public final class CurrentTrackHolder {
    public final PlayerState4 status;
    public final List queue;
    public final int index;
    public final long positionMs;
    public final long durationMs;
    /** The duration under the name the inline video overlay reads it by. */
    public final long duration;
    public final long bufferedMs;
    public final boolean playing;
    /** playing under the name a label's colour reads (SwitchedFunction kind 3: full colour while playing). */
    public final boolean visible;
    public final RepeatMode repeatMode;
    public final Object audioFormat;
    public final String error;
    public final String outputDevice;
    public final boolean bitPerfect;
    public final boolean shuffle;
    /** shuffle under the name the shuffle toggle reads (DispatchThunk kind 8). */
    public final boolean enabled;
    /** The audio format as the player screens read it (audioFormat when it is a carried format). */
    public final CarriedFormat format;

    public CurrentTrackHolder(PlayerState4 status, List queue, int index, long positionMs, long durationMs,
                              long bufferedMs, boolean playing, RepeatMode repeatMode, Object audioFormat,
                              String error, String outputDevice, boolean bitPerfect) {
        this(status, queue, index, positionMs, durationMs, bufferedMs, playing, repeatMode, audioFormat, error, outputDevice,
                bitPerfect, false);
    }

    public CurrentTrackHolder(PlayerState4 status, List queue, int index, long positionMs, long durationMs,
                              long bufferedMs, boolean playing, RepeatMode repeatMode, Object audioFormat,
                              String error, String outputDevice, boolean bitPerfect, boolean shuffle) {
        this.status = status;
        this.queue = queue;
        this.index = index;
        this.positionMs = positionMs;
        this.durationMs = durationMs;
        this.duration = durationMs;
        this.bufferedMs = bufferedMs;
        this.playing = playing;
        this.visible = playing;
        this.repeatMode = repeatMode;
        this.audioFormat = audioFormat;
        this.error = error;
        this.outputDevice = outputDevice;
        this.bitPerfect = bitPerfect;
        this.shuffle = shuffle;
        this.enabled = shuffle;
        this.format = audioFormat instanceof CarriedFormat ? (CarriedFormat) audioFormat : null;
    }

    public boolean isPlaying() {
        return playing;
    }

    /** isPlaying under the names the song sections' callers read (SectionRenderer, OfflineAlbumsContent, DrawLambda). */
    public boolean playbackState() {
        return playing;
    }

    public boolean getTag() {
        return playing;
    }

    /** isPlaying under the name ReportPage hands its song sections. */
    public boolean currentContext() {
        return playing;
    }

    /** The track at index, or null when the index is outside the queue. */
    public Track current() {
        return index >= 0 && index < queue.size() ? (Track) queue.get(index) : null;
    }

    public Track getCurrent() {
        return current();
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof CurrentTrackHolder)) {
            return false;
        }
        CurrentTrackHolder o = (CurrentTrackHolder) other;
        return status == o.status && Objects.equals(queue, o.queue) && index == o.index && positionMs == o.positionMs
                && durationMs == o.durationMs && bufferedMs == o.bufferedMs && playing == o.playing
                && repeatMode == o.repeatMode && Objects.equals(audioFormat, o.audioFormat)
                && Objects.equals(error, o.error) && Objects.equals(outputDevice, o.outputDevice) && bitPerfect == o.bitPerfect
                && shuffle == o.shuffle;
    }

    @Override
    public int hashCode() {
        return Objects.hash(status, queue, index, positionMs, durationMs, bufferedMs, playing, repeatMode, audioFormat,
                error, outputDevice, bitPerfect, shuffle);
    }

    @Override
    public String toString() {
        return "CurrentTrackHolder(status=" + status + ", index=" + index + ", positionMs=" + positionMs
                + ", durationMs=" + durationMs + ", playing=" + playing + ", repeatMode=" + repeatMode + ")";
    }

    /** Whether a track is loaded (the index points into the queue). */
    public boolean isActive() {
        return current() != null;
    }

    public Track currentTrack() {
        return current();
    }
}
