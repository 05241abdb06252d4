package app.core;

import androidx.media3.session.MediaController;

import kotlin.Unit;

/** A playback change run on the media controller: kind 26 pauses, kind 27 stops, kind 28 goes to the previous item (or the item's start). */
public final class ChangeAction implements ComposeFunction<MediaController, Unit> {
    public final byte kind;

    public ChangeAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(MediaController player) {
        switch (kind) {
            case 26:
                player.pause();
                return Unit.INSTANCE;
            case 27:
                player.stop();
                return Unit.INSTANCE;
            case 28:
                player.seekToPrevious();
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("ChangeAction kind " + kind);
        }
    }
}
