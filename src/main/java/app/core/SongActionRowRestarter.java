/*
 * Composes SongListComposables.songActionRow again with every argument it captured, in the same
 * order.
 */
package app.core;

import kotlin.Unit;

import java.util.List;

/** Re-runs SongListComposables.songActionRow with the same arguments. */
public final class SongActionRowRestarter implements EffectFunction {
    public final List trackList;
    public final Boolean isActive;
    public final ClickAction onToggleActive;
    public final String listKey;
    public final boolean showKeepButton;
    public final ComposableContent extra;
    /**
     * Flags captured with the arguments; invoke ORs 1 into them before passing them on, and its
     * own changed parameter, which this name shadows, is not read.
     */
    public final int changed;
    /**
     * Handed back unchanged as the last argument.
     */
    public final int defaults;

    public SongActionRowRestarter(List trackList, Boolean isActive, ClickAction onToggleActive, String listKey, boolean showKeepButton, ComposableContent extra, int changed, int defaults) {
        this.trackList = trackList;
        this.isActive = isActive;
        this.onToggleActive = onToggleActive;
        this.listKey = listKey;
        this.showKeepButton = showKeepButton;
        this.extra = extra;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The composer argument must be a Composer; any other object fails the cast.
        SongListComposables.songActionRow(this.trackList, this.isActive, this.onToggleActive, this.listKey, this.showKeepButton,
                this.extra, (Composer) composer, VoiceFilter.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
