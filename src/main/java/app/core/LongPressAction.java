package app.core;

import kotlin.Unit;

/**
 * A song row's long press (SongListComposables.songRow): a long press's haptic, then the row's own long-press action
 * when it has one (the queue sheet's selection), else, outside selection mode, the song's options.
 */
public final class LongPressAction implements ClickAction {
    public final HapticFeedbackHelper haptics;
    public final boolean inSelection;
    public final ClickAction onMore;
    public final ChartController actions;
    public final Track track;

    public LongPressAction(HapticFeedbackHelper haptics, boolean inSelection, ClickAction onMore, ChartController actions,
            Track track) {
        this.haptics = haptics;
        this.inSelection = inSelection;
        this.onMore = onMore;
        this.actions = actions;
        this.track = track;
    }

    @Override
    public Object invoke() {
        if (this.haptics != null) {
            this.haptics.performLongPressHaptic();
        }
        if (this.onMore != null) {
            this.onMore.invoke();
        } else if (!this.inSelection) {
            this.actions.clickHandler.invoke(this.track);
        }
        return Unit.INSTANCE;
    }
}
