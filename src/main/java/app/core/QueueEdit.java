package app.core;

import androidx.media3.session.MediaController;

import kotlin.Unit;

/**
 * A change to the player's queue run on the media controller: MOVE the item at first to position second,
 * REMOVE the item at first, CLEAR_AFTER every item after the current one, PLAY_AT the item at first from
 * its start, SHUFFLE to turn shuffled order on or off.
 */
public final class QueueEdit implements ComposeFunction<MediaController, Unit> {
    public static final int MOVE = 0;
    public static final int REMOVE = 1;
    public static final int CLEAR_AFTER = 2;
    public static final int PLAY_AT = 3;
    public static final int SHUFFLE = 4;

    public final int op;
    public final int first;
    public final int second;

    public QueueEdit(int op, int first, int second) {
        this.op = op;
        this.first = first;
        this.second = second;
    }

    @Override
    public Unit invoke(MediaController player) {
        int count = player.getMediaItemCount();
        switch (op) {
            case MOVE:
                if (first >= 0 && first < count && second >= 0 && second < count && first != second) {
                    player.moveMediaItem(first, second);
                }
                break;
            case REMOVE:
                if (first >= 0 && first < count) {
                    player.removeMediaItem(first);
                }
                break;
            case CLEAR_AFTER:
                for (int index = count - 1; index > player.getCurrentMediaItemIndex(); index--) {
                    player.removeMediaItem(index);
                }
                break;
            case PLAY_AT:
                if (first >= 0 && first < count) {
                    player.seekTo(first, 0L);
                    player.play();
                }
                break;
            case SHUFFLE:
                player.setShuffleModeEnabled(!player.getShuffleModeEnabled());
                break;
            default:
                throw new IllegalStateException("QueueEdit op " + op);
        }
        return Unit.INSTANCE;
    }
}
