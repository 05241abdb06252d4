package app.core;

import androidx.media3.session.MediaController;

import kotlin.Unit;

/** A command run on the media controller: kinds 1 and 2 start playback. */
public final class DelayRequest implements ComposeFunction<MediaController, Unit> {
    public final byte kind;

    public DelayRequest(byte kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(MediaController player) {
        switch (kind) {
            case 1:
            case 2:
                player.play();
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("DelayRequest kind " + kind);
        }
    }
}
