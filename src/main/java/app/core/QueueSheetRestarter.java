/*
 * Holds queueSheet's arguments so the composition can run it again with the same tracks, known
 * list and flags. The kind field is stored but never read here.
 */
package app.core;

import kotlin.Unit;

import java.util.List;

/** Re-runs SongListComposables.queueSheet with the same arguments (the kind tells which of its exits made it). */
public final class QueueSheetRestarter implements EffectFunction {
    public final List trackList;
    public final List knownList;
    public final boolean showPlaylistSource;
    public final boolean dimmed;
    public final int changed;
    public final byte kind;

    public QueueSheetRestarter(List trackList, List knownList, boolean showPlaylistSource, boolean dimmed, int changed, byte kind) {
        this.trackList = trackList;
        this.knownList = knownList;
        this.showPlaylistSource = showPlaylistSource;
        this.dimmed = dimmed;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The saved changed flags go through updateChangedFlags with bit 1 set, as in
        // QueueListScope. The changed argument that invoke receives is not used.
        SongListComposables.queueSheet(this.trackList, this.knownList, this.showPlaylistSource, this.dimmed, (Composer) composer,
                VoiceFilter.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
