package app.core;

import kotlin.Unit;

import java.util.List;

/**
 * A song row's presses. Kind 0, the row's click (SongListComposables.songRow): a haptic tick, then in selection mode
 * the row's selection toggle, else its play action. Kind 1, the queue sheet's toggle: the song leaves the selection
 * if it was in it, else joins it; an emptied selection ends selection mode. Kind 2, the queue sheet's play: plays the
 * list the song was shown in from the song (or the song alone when that list doesn't hold it).
 */
public final class RowActionLambda implements ClickAction {
    public final HapticFeedbackHelper haptics;
    public final boolean flag;
    public final ClickAction onToggle;
    public final ClickAction onPlay;
    public final SelectionSet selectedIds;
    public final Track track;
    public final ParcelableState selectionMode;
    public final ChartController actions;
    public final List knownList;
    public final byte kind;

    public RowActionLambda(HapticFeedbackHelper haptics, boolean inSelection, ClickAction onToggle, ClickAction onPlay) {
        this(haptics, inSelection, onToggle, onPlay, null, null, null, null, null, (byte) 0);
    }

    public RowActionLambda(boolean selected, SelectionSet selectedIds, Track track, ParcelableState selectionMode, byte kind) {
        this(null, selected, null, null, selectedIds, track, selectionMode, null, null, kind);
    }

    public RowActionLambda(boolean showPlaylistSource, ChartController actions, Track track, List knownList, byte kind) {
        this(null, showPlaylistSource, null, null, null, track, null, actions, knownList, kind);
    }

    private RowActionLambda(HapticFeedbackHelper haptics, boolean flag, ClickAction onToggle, ClickAction onPlay,
            SelectionSet selectedIds, Track track, ParcelableState selectionMode, ChartController actions, List knownList,
            byte kind) {
        this.haptics = haptics;
        this.flag = flag;
        this.onToggle = onToggle;
        this.onPlay = onPlay;
        this.selectedIds = selectedIds;
        this.track = track;
        this.selectionMode = selectionMode;
        this.actions = actions;
        this.knownList = knownList;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                if (this.haptics != null) {
                    this.haptics.performTickHaptic();
                }
                ClickAction action = this.flag ? this.onToggle : this.onPlay;
                if (action != null) {
                    action.invoke();
                }
                break;
            case 1:
                if (this.flag) {
                    this.selectedIds.remove(this.track.trackId);
                    if (this.selectedIds.size() == 0) {
                        this.selectionMode.setValue(Boolean.FALSE);
                    }
                } else {
                    this.selectedIds.add(this.track.trackId);
                }
                break;
            default:
                int index = this.knownList == null ? -1 : this.knownList.indexOf(this.track);
                if (index >= 0) {
                    this.actions.enqueueAt(index, this.knownList);
                } else {
                    this.actions.enqueueOne(this.track);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
