package app.core;

import androidx.media3.session.MediaController;

import kotlin.Unit;

/** A command run on the media controller once it is connected; kind 0 sets the repeat mode. */
public final class PlayerCommand implements ComposeFunction<MediaController, Unit> {
    private final Object arg;
    private final byte kind;

    public PlayerCommand(Object arg, byte kind) {
        this.arg = arg;
        this.kind = kind;
    }

    @Override
    public Unit invoke(MediaController controller) {
        switch (kind) {
            case 0:
                // The repeat mode: TaggedFunction3 kind 0 sets it.
                return (Unit) new TaggedFunction3(arg, (byte) 0).invoke(controller);
            default:
                throw new IllegalStateException("PlayerCommand kind " + kind);
        }
    }
}
