package app.core;

import androidx.media3.common.Player;
import androidx.media3.common.Timeline;

/**
 * Runs an action once, as soon as the player's queue holds an item.
 */
public final class QueueListener implements Player.Listener {
    public final WidgetPlayer player;
    public final ClickAction action;

    public QueueListener(WidgetPlayer player, ClickAction action) {
        this.player = player;
        this.action = action;
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        if (player.queueSize() > 0) {
            player.removeListener(this);
            action.invoke();
        }
    }
}
