package app.core;

import androidx.media3.session.MediaController;

import kotlin.Unit;

/** Moves the player on the media controller: kind 0 to the next item, kind 1 to the previous one (or the item's start). */
public final class SkipAction implements ComposeFunction<MediaController, Unit> {
    public final byte kind;

    public SkipAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(MediaController player) {
        if (kind == 0) {
            player.seekToNext();
        } else {
            player.seekToPrevious();
        }
        return Unit.INSTANCE;
    }
}
